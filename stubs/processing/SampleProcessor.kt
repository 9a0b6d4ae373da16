package processing

/** Stand-in for the media player's AudioProcessor (the player library is not served). */
interface SampleProcessor
