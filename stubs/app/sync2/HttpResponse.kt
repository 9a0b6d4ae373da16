package app.sync2

import java.io.Closeable
import okhttp3.Response

/** OkHttp's Response under an invented name: code is the status code. */
class HttpResponse(@JvmField val real: Response) : Closeable {
    @JvmField val code: Int = real.code

    override fun close() = real.close()
}
