package a8

/** media3's MediaCodecAdapter.Factory under its R8 name: a makes an adapter for a configuration. */
interface p_2 {
    @Throws(java.io.IOException::class)
    fun a(y1: id.y1_2): q_2
}
