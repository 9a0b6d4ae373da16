package output;

import gl.InputFormat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CameraX's OpenGlRenderer under an invented name (CameraX is not served; no GL here): whether it is initialized, its GL
 * thread, the input format its programs sample, and the output surface it draws to. reconfigure records the format and
 * surface the renderer's programs are set up for.
 */
public final class OutputSurface {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.UNKNOWN;
    public Object surface;
    public InputFormat configuredFormat = InputFormat.UNKNOWN;

    /** Initializes the renderer on the calling thread, which becomes its GL thread. */
    public void init(Object options) {
        if (initialized.get()) {
            throw new IllegalStateException("OpenGlRenderer is already initialized");
        }
        glThread = Thread.currentThread();
        inputFormat = InputFormat.DEFAULT;
        configuredFormat = inputFormat;
        initialized.set(true);
    }

    /** Sets up the programs again for the current input format, drawing to the given surface. */
    public void reconfigure(Object surface) {
        this.surface = surface;
        configuredFormat = inputFormat;
    }
}
