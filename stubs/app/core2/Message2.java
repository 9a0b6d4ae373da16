package app.core2;

import java.util.concurrent.ScheduledExecutorService;

/**
 * CameraX's screen flash task (Camera2CapturePipeline.ScreenFlashTask) under an invented name (CameraX is not served):
 * the scheduler its timeouts run on and the app's screen flash.
 */
public final class Message2 {
    /** CameraX's ImageCapture.ScreenFlash: apply lights the screen and calls back when it is lit. */
    public interface ScreenFlash {
        void apply(long expirationTimeMillis, Runnable onApplyCompleted);
    }

    public final ScheduledExecutorService scheduler;
    public final ScreenFlash screenFlash;

    public Message2(ScheduledExecutorService scheduler, ScreenFlash screenFlash) {
        this.scheduler = scheduler;
        this.screenFlash = screenFlash;
    }
}
