package util;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.ExecutorCompat;
import java.util.concurrent.Executor;

/** CameraX CameraXExecutors: direct runs a task on the calling thread, mainExecutor posts it to the main looper. */
public final class ExecutorProvider {
    private static final Executor DIRECT = Runnable::run;
    private static volatile Executor main;

    private ExecutorProvider() {
    }

    public static Executor direct() {
        return DIRECT;
    }

    public static Executor mainExecutor() {
        Executor executor = main;
        if (executor == null) {
            executor = ExecutorCompat.create(new Handler(Looper.getMainLooper()));
            main = executor;
        }
        return executor;
    }
}
