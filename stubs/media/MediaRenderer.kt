package media

/** Stand-in for the media player's Renderer (the player library is not served): one track renderer of a player. */
interface MediaRenderer
