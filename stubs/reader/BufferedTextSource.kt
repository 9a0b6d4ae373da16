package reader

import parsing.TextSource

/** A library's text source that keeps what it read in [buffer] (the library is not identified). */
class BufferedTextSource(@JvmField val buffer: TextBuffer) : TextSource

/** The text read so far. */
class TextBuffer(@JvmField val text: StringBuilder)
