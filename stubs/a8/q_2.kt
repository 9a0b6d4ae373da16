package a8

/** media3's MediaCodecAdapter under its R8 name (no member is called here). */
interface q_2
