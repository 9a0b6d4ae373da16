package callbacks;

/** CameraX's GL-thread fallback lambdas under an invented name: kind 4 is executeSafely's default no-op on failure. */
public final class CallbackTask implements Runnable {
    public final int kind;

    public CallbackTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 4: nothing to do when the GL thread rejected the task.
    }
}
