package app.camera.image

/** The result of one capture, handed to its request's callback. */
class CaptureResult2
