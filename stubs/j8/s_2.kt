// Stand-in for a media3 subtitle decoder (no media engine here).
package j8

/** The WebVTT subtitle decoder under its R8 name. */
class s_2(@JvmField val kind: Int) : g9.j_2 {
    /** The native-library finder's hit (kind 5): X the opened APK, Y the library's entry in it. */
    @JvmField var X: java.util.zip.ZipFile? = null

    @JvmField var Y: java.util.zip.ZipEntry? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, flag: Boolean) : this(kind)
}
