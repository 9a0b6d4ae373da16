package camerautil

/** CameraX's Logger: the same class as logging.Logger. */
typealias Logger = logging.Logger
