package v7

/** media3 ExoPlaybackException under its R8 name. */
class j_2(message: String?, cause: Throwable?) : Exception(message, cause)
