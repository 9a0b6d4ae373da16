package app.codec

import app.decoder.CodecConfiguration
import app.util.CodecAdapter
import app.util.CodecAdapterFactory
import java.io.IOException

/**
 * Stand-in: the synchronous media decoder adapter belongs to a media engine that is not here, so
 * creating one fails with an IOException, as a decoder that can't be opened does.
 */
class SyncCodecAdapterFactory(private val kind: Int) : CodecAdapterFactory {
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter =
        throw IOException("No media decoder for " + configuration.format)
}
