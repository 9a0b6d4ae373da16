package processing;

import output.OutputSurface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * CameraX's DefaultSurfaceProcessor under an invented name (CameraX is not served; no GL here): work runs on its own GL
 * thread; pending snapshots wait for a rendered frame, which never comes without a camera.
 */
public class GlProcessor {
    public final OutputSurface output = new OutputSurface();
    public final List<Object> pendingSnapshots = new ArrayList<>();
    private final ExecutorService glExecutor = Executors.newSingleThreadExecutor(r -> new Thread(r, "GL Thread"));
    private volatile boolean released;

    /** Runs task on the GL thread; onFailure runs instead when the processor is released or rejects it. */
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
