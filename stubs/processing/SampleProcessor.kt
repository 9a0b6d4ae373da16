package processing

/** Stand-in for the media player's AudioProcessor (written before media3 was served). */
interface SampleProcessor
