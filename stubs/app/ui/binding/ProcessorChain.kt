package app.ui.binding

import processing.SampleProcessor

/** Stand-in for the media player's default audio processor chain. */
class ProcessorChain(val processors: Array<SampleProcessor>)
