package tr

/** CameraX's CameraCaptureSessionCompat before API 28 under its R8 name: the session and its handler parameters. */
class t_2(@JvmField val session: android.hardware.camera2.CameraCaptureSession, @JvmField val params: x.i_2)
