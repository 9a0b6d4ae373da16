package support;

import java.util.concurrent.Executor;

import util.ExecutorProvider;

/** CameraX's CameraXExecutors under an invented name: the same executors as util.ExecutorProvider. */
public final class MainExecutors {
    private MainExecutors() {
    }

    public static Executor mainThreadExecutor() {
        return ExecutorProvider.mainExecutor();
    }

    public static Executor directExecutor() {
        return ExecutorProvider.direct();
    }
}
