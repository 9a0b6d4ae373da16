package preview;

import app.camera.image.SurfaceRequest;

/** CameraX's PreviewView TextureViewImplementation under an invented name: the surface request it serves. */
public final class PreviewSurfaceProvider {
    public SurfaceRequest surfaceRequest;

    public PreviewSurfaceProvider(SurfaceRequest surfaceRequest) {
        this.surfaceRequest = surfaceRequest;
    }
}
