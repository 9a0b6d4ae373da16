package app.core2;

import java.util.concurrent.Executor;

/** CameraX's CameraXExecutors.directExecutor() under an invented name: runs each task on the calling thread. */
public final class ComposableSlot implements Executor {
    public static final ComposableSlot INSTANCE = new ComposableSlot();

    private ComposableSlot() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
