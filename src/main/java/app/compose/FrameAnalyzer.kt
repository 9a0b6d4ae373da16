package app.compose

/** A frame buffer's width and height with the mapper of its values. */
class FrameAnalyzer(@JvmField val width: Int, @JvmField val height: Int, @JvmField val mapper: dm.c_2)
