package ts

/** CameraX camera2's camera info under its R8 name (a stand-in: CameraX is not served): X holds the camera's characteristics (x.k). */
class a_2(@JvmField val X: Any?)
