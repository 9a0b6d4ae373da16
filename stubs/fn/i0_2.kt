package fn

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** OkHttp RequestBody under its R8 name; built ones hand on to a real body. */
abstract class i0_2 : RequestBody() {
    open class Of internal constructor(private val real: RequestBody) : i0_2() {
        override fun contentType(): MediaType? = real.contentType()

        override fun contentLength(): Long = real.contentLength()

        override fun writeTo(sink: BufferedSink) = real.writeTo(sink)
    }
}
