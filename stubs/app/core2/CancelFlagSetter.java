package app.core2;

import java.util.concurrent.atomic.AtomicBoolean;

/** CameraX's cancellation listener lambda under an invented name: kind 1 sets the shared cancelled flag. */
public final class CancelFlagSetter implements Runnable {
    private final AtomicBoolean flag;
    public final int kind;

    public CancelFlagSetter(AtomicBoolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        flag.set(true);
    }
}
