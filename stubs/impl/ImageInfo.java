// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/** CameraX's TagBundle under the name AndroidImageProxy uses: DEFAULT the empty bundle. */
public final class ImageInfo {
    public static final ImageInfo DEFAULT = new ImageInfo();

    private ImageInfo() {
    }
}
