package app.util

import app.decoder.CodecConfiguration
import java.io.IOException

/** Makes the decoder for a track's configuration. */
interface CodecAdapterFactory {
    @Throws(IOException::class)
    fun createAdapter(configuration: CodecConfiguration): CodecAdapter
}
