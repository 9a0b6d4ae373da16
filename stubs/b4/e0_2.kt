// Stand-in for a media3 subtitle decoder (no media engine here).
package b4

/** The PGS (Int: buffer size) and VobSub (initialization data) subtitle decoders under their R8 name. */
class e0_2(@JvmField val initData: List<ByteArray>?) : g9.j_2 {
    constructor(size: Int) : this(null)
}
