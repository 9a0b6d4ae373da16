// Stand-in for a media3 subtitle decoder (no media engine here).
package k9

/** The SSA subtitle decoder under its R8 name. */
class a_2(@JvmField val initData: List<ByteArray>) : g9.j_2
