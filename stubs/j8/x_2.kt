// Stand-in for a media3 subtitle decoder (no media engine here).
package j8

/** The MP4-VTT subtitle decoder under its R8 name. */
class x_2(@JvmField val kind: Int) : g9.j_2
