// Stand-in for a CameraX internal (androidx.camera, not served by the registry): the image-analysis analyzer's state.
package app.camera.image;

/** ImageAnalysis's analyzer state under its R8 name: u0 attached, e0 output rotation on, X relative rotation. */
public class m0_2 {
    public volatile boolean u0;
    public volatile boolean e0;
    public volatile int X;
    /** t0 the lock under which s (the analyzer) and g0 (its executor) are swapped together. */
    public final Object t0 = new Object();
    public Object s;
    public java.util.concurrent.Executor g0;
}
