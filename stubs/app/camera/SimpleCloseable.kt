package app.camera

/** CameraX's closeable image (ImageProxy's AutoCloseable side) under an invented name. */
interface SimpleCloseable : AutoCloseable
