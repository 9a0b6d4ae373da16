package app.util

import app.codec.SyncCodecAdapterFactory
import app.decoder.CodecConfiguration
import java.io.IOException

/**
 * Stand-in for the asynchronous media decoder adapter's factory (a media engine that is not here):
 * it keeps its threads' names and [flag] (whether codec calls wait for queueing), and making a
 * codec fails as the synchronous factory does.
 */
class MediaResource(
    @JvmField val callbackThread: MailAttachment?,
    @JvmField val queueingThread: MailAttachment?,
) {
    @JvmField
    var flag = false

    /** The lock of its image-reader role (CameraX's AndroidImageReaderProxy): flag is then whether the listener was cleared. */
    @JvmField
    val state = Any()

    @JvmField
    var features: Array<*>? = null

    /** Play services' TaskApiCall, merged under this R8 name: the features it needs and (flag) whether missing ones are resolved. */
    constructor(builder: Any, features: Array<*>?, autoResolveMissingFeatures: Boolean) : this(null, null) {
        this.features = features
        flag = autoResolveMissingFeatures
    }

    @Throws(IOException::class)
    fun createCodec(configuration: CodecConfiguration): CodecAdapter =
        SyncCodecAdapterFactory(1).createAdapter(configuration)
}
