package camerainterop

/** CameraX's CaptureConfig (capture.ConfigEntry) under a second invented name. */
typealias CaptureConfig = capture.ConfigEntry
