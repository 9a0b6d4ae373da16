package app.flow

/** CameraX's StreamConfigurationMapCompat implementation (a stand-in: CameraX is not served): the platform map it reads. */
class ConfigHolder(@JvmField val kind: Int, val configMap: Any?)
