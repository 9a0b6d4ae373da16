package util;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.ExecutorCompat;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

/** CameraX CameraXExecutors: direct runs a task on the calling thread (Guava's directExecutor), mainExecutor posts it to the main looper. */
public final class ExecutorProvider {
    private static volatile Executor main;

    private ExecutorProvider() {
    }

    public static Executor direct() {
        return MoreExecutors.directExecutor();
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
