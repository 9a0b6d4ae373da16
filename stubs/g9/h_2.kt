package g9

/** media3 SubtitleDecoderFactory under its R8 name: a supportsFormat, j createDecoder, l the cue replacement behaviour. */
interface h_2 {
    fun a(format: o7.p_2): Boolean

    fun j(format: o7.p_2): j_2

    fun l(format: o7.p_2): Int
}
