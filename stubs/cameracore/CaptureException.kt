package cameracore

/** CameraX's ImageCaptureException (the stand-in in camera). */
typealias CaptureException = camera.ImageCaptureError
