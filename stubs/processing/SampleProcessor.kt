package processing

/** Stand-in for the media player's AudioProcessor. */
interface SampleProcessor
