package support;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** CameraX's CameraXExecutors under an invented name: the main thread's executor and the direct (calling thread) one, Guava's. */
public final class MainExecutors {
    private static volatile Executor main;

    private MainExecutors() {
    }

    public static Executor mainThreadExecutor() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = handler::post;
        }
        return main;
    }

    public static Executor directExecutor() {
        return MoreExecutors.directExecutor();
    }
}
