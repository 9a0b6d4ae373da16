package app.sourcemapping

import app.streams.StreamSource

/** Maps a parameter to the stream source it names. */
interface SourceMapper {
    fun apply(param: Any?): StreamSource?
}
