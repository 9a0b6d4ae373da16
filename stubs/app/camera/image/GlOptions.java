package app.camera.image;

/** CameraX's DynamicRange (the GL renderer's input range, passed through to its init) under an invented name (CameraX is not served). */
public final class GlOptions {
}
