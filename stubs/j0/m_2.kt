package j0

/** CameraX's CameraCaptureCallback under its R8 name (the camera library is not on the class path): only kept in a camera's callback sets. */
abstract class m_2
