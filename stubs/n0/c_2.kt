package n0

/** CameraX's image info backed by a capture result, under its R8 name (a stand-in: CameraX is not served). */
class c_2(@JvmField val a: j0.s_2) : d0.b1_2.ImageInfo
