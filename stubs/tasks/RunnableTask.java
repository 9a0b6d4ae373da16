package tasks;

import androidx.concurrent.futures.k;

import app.camera.image.GlOptions;
import app.core2.Message2;
import app.schedule.SchedulePickerPanel;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import output.OutputSurface;
import processing.GlProcessor;
import rendering.GlSession;
import zoom.ZoomConfig;

/**
 * CameraX's posted-work lambdas under an invented name (CameraX is not served):
 * - GL init (a GlProcessor or GlSession, its options): initializes its renderer on the GL thread, then completes;
 * - kind 28 (screen flash, the listener slot): lights the screen flash, completing once it is lit (3 s at most);
 * - kind 29 (zoom): the zoom state becomes the holder's state, then completes.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    private final Object target;
    private final Object value;
    private final k<Object> completer;

    @SuppressWarnings("unchecked")
    public RunnableTask(GlProcessor processor, GlOptions options, k completer) {
        this(0, processor, options, completer);
    }

    @SuppressWarnings("unchecked")
    public RunnableTask(GlSession session, GlOptions options, k completer) {
        this(1, session, options, completer);
    }

    @SuppressWarnings("unchecked")
    public RunnableTask(Message2 flashTask, AtomicReference listenerSlot, k completer, int kind) {
        this(kind, flashTask, listenerSlot, completer);
    }

    @SuppressWarnings("unchecked")
    public RunnableTask(SchedulePickerPanel holder, k completer, ZoomConfig zoomState, int kind) {
        this(kind, holder, zoomState, completer);
    }

    private RunnableTask(int kind, Object target, Object value, k<Object> completer) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.completer = completer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 0:
            case 1: {
                OutputSurface output = kind == 0 ? ((GlProcessor) target).output : ((GlSession) target).output;
                try {
                    output.init(value);
                    completer.b(null);
                } catch (RuntimeException e) {
                    completer.c(e);
                }
                break;
            }
            case 28: {
                Message2 flashTask = (Message2) target;
                Runnable onApplied = () -> completer.b(null);
                ((AtomicReference<Object>) value).set(onApplied);
                flashTask.screenFlash.apply(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3), onApplied);
                break;
            }
            default: {
                ((SchedulePickerPanel) target).state = value;
                completer.b(null);
                break;
            }
        }
    }
}
