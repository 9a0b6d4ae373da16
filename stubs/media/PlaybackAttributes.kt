package media

/** Stand-in for the media player's audio attributes (the player library is not served): its usage and content type. */
class PlaybackAttributes(val usage: Int = 1, val contentType: Int = 0)
