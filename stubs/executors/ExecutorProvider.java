// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** CameraX's CameraXExecutors under a readable name: mainExecutor posts to the main thread. */
public final class ExecutorProvider {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ExecutorProvider() {
    }

    public static Executor mainExecutor() {
        return MAIN::post;
    }
}
