/*
 * Supplies a CameraInfoImpl to whatever asks for it.
 */
package app.camera.image;

import impl.CameraInfoImpl;

public interface MetadataProvider {
    CameraInfoImpl getCameraInfo();
}
