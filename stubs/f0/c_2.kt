package f0

/** CameraX's FeatureGroup under its R8 name (CameraX is not served): a its features. */
class c_2(@JvmField val a: Set<*>)
