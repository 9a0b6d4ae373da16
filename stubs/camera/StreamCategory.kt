package camera

/** CameraX's SurfaceConfig.ConfigType: a stream's format class. */
enum class StreamCategory { PRIV, YUV, JPEG, RAW }
