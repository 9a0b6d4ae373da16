package a8

/** media3's MediaCodecAdapter under its R8 name (media3 is not served; no member is called here). */
interface q_2
