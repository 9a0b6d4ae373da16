package app.support

/** CameraX's camera characteristics holder (a stand-in: CameraX is not served): the camera's id. */
class DeviceSizeInfo(val cameraId: String)
