package impl

/** CameraX's ImageReaderProxy.OnImageAvailableListener under the name ImageAvailableListener uses (cameraimpl.ImageAvailableListener). */
fun interface ResultCallback : cameraimpl.ImageAvailableListener
