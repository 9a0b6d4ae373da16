package media

/** media3's AudioAttributes: the player's audio usage and content type. */
typealias PlaybackAttributes = androidx.media3.common.AudioAttributes
