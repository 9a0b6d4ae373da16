package o7

/** media3 AudioAttributes. */
typealias d_2 = androidx.media3.common.AudioAttributes
