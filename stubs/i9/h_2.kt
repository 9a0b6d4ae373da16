// Stand-in for a media3 subtitle decoder (no media engine here).
package i9

/** The DVB subtitle decoder under its R8 name. */
class h_2(@JvmField val initData: List<ByteArray>) : g9.j_2
