package v7

/** media3 ExoPlaybackException under its R8 name. */
typealias j_2 = androidx.media3.exoplayer.ExoPlaybackException
