package tr

/**
 * CameraX's CameraCaptureSessionCompat before API 28 under its R8 name: the session and its handler parameters.
 * Merged under the same name, ui-text's TypefaceRequestCache as app.lambdas.LambdaDispatch (kind 22) reads it: X its
 * lock, Y its result cache.
 */
class t_2(@JvmField val session: android.hardware.camera2.CameraCaptureSession, @JvmField val params: x.i_2) {
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
}
