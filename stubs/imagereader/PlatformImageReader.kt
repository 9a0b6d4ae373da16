package imagereader

/** CameraX's AndroidImageReaderProxy (CameraX stand-in; no camera here). */
interface PlatformImageReader : cameraimpl.ImageReaderSource
