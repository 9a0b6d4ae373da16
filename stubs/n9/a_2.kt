// Stand-in for a media3 subtitle decoder (no media engine here).
package n9

/** The TX3G subtitle decoder under its R8 name. */
class a_2(@JvmField val initData: List<ByteArray>) : g9.j_2
