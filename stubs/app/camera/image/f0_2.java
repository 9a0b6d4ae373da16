// Stand-in for a CameraX internal (androidx.camera, not served by the registry): the frame analyzer callback.
package app.camera.image;

/** ImageAnalysis.Analyzer under its R8 name: e analyzes one frame. */
public interface f0_2 {
    void e(o1_2 image);
}
