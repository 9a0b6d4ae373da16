package kb

/** WorkManager's NetworkRequestCompat under its R8 name; the library keeps the class internal, so it is held as is. */
class g_2(@JvmField val compat: Any)
