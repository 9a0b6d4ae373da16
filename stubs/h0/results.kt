package h0

/** CameraX's feature group resolution results under their R8 names (CameraX is not served). */
class a_2(@JvmField val a: f0.c_2)

/** The feature group is not supported. */
class b_2

/** A use case (a) is not supported. */
class c_2(@JvmField val a: Any?)

/** A feature (a) needs another (b). */
class d_2(@JvmField val a: Any?, @JvmField val b: Any?)
