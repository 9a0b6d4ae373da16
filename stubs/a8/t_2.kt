package a8

/** media3's MediaCodecInfo under its R8 name: a the codec's name, h whether it can run detached from a surface. */
class t_2(@JvmField val a: String, @JvmField val h: Boolean)
