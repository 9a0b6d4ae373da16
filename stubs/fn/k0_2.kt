package fn

import app.sync2.n0_2
import java.io.Closeable
import okhttp3.Response

/** OkHttp's Response under its R8 name: Z is code, g0 body, d() isSuccessful. */
class k0_2(@JvmField val real: Response) : Closeable {
    @JvmField val Z: Int = real.code

    @JvmField val g0: n0_2? = real.body?.let { n0_2(it) }

    fun d(): Boolean = real.isSuccessful

    override fun close() = real.close()
}
