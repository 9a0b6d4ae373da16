package processing;

import androidx.concurrent.futures.k;
import androidx.concurrent.futures.l;

/**
 * CameraX's DefaultSurfaceProcessor.snapshot resolver under an invented name: a snapshot request waits on the GL thread
 * for the next rendered frame (none come without a camera); a processor that can't take it fails the future.
 */
public final class TakePictureTask implements l {
    /** A snapshot waiting for a frame: its JPEG quality, rotation and completer. */
    public static final class PendingSnapshot {
        public final int jpegQuality;
        public final int rotationDegrees;
        public final k completer;

        PendingSnapshot(int jpegQuality, int rotationDegrees, k completer) {
            this.jpegQuality = jpegQuality;
            this.rotationDegrees = rotationDegrees;
            this.completer = completer;
        }
    }

    private final GlProcessor processor;
    private final int jpegQuality;
    private final int rotationDegrees;

    public TakePictureTask(GlProcessor processor, int jpegQuality, int rotationDegrees) {
        this.processor = processor;
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public Object h(k completer) {
        PendingSnapshot snapshot = new PendingSnapshot(jpegQuality, rotationDegrees, completer);
        processor.submit(() -> processor.pendingSnapshots.add(snapshot),
                () -> completer.c(new Exception("Failed to snapshot: OpenGLRenderer not ready.")));
        return "DefaultSurfaceProcessor#snapshot";
    }
}
