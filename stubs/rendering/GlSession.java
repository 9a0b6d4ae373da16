package rendering;

import output.OutputSurface;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/** CameraX's DualSurfaceProcessor under an invented name (CameraX is not served; no GL here): work runs on its GL thread. */
public class GlSession {
    public final OutputSurface output = new OutputSurface();
    private final ExecutorService glExecutor = Executors.newSingleThreadExecutor(r -> new Thread(r, "GL Thread"));
    private volatile boolean released;

    /** Runs task on the GL thread; onFailure runs instead when the session is released or rejects it. */
    public void submit(Runnable task, Runnable onFailure) {
        if (released) {
            onFailure.run();
            return;
        }
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }

    public void release() {
        released = true;
        glExecutor.shutdown();
    }
}
