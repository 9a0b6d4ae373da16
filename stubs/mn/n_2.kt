package mn

import java.io.IOException

/**
 * OkHttp's Http2Connection as the mn.* copy of its HTTP/2 code names it, with the members its
 * reader loop (app.contact.TaskRunnable kind 7) and its tasks (mn.j_2, k, l, m_2, u_2) use: a
 * closes the connection with a connection and a stream error code and the cause; Y is its name,
 * h0 its writer queue, k0 its push observer, w0 its frame writer, y0 the ids of the pushed streams
 * being handled, m0 / n0 the degraded pings sent / answered and o0 when a degraded ping is due.
 * Abstract: the rest of the connection is not in the build, and nothing makes one.
 */
abstract class n_2 {
    @JvmField
    var Y: String = ""

    @JvmField
    val h0 = `in`.b_2()

    @JvmField
    var k0: y_2? = null

    @JvmField
    var w0: FrameWriter? = null

    @JvmField
    val y0: MutableSet<Int> = LinkedHashSet()

    @JvmField
    var m0 = 0L

    @JvmField
    var n0 = 0L

    @JvmField
    var o0 = 0L

    abstract fun a(connectionCode: Int, streamCode: Int, cause: IOException?)
}

/** OkHttp's Http2Writer: m writes a ping (payloads, then whether it is an ack), r a stream reset, s a window update. */
abstract class FrameWriter {
    @Throws(IOException::class)
    abstract fun m(payload1: Int, payload2: Int, ack: Boolean)

    @Throws(IOException::class)
    abstract fun r(streamId: Int, errorCode: Int)

    @Throws(IOException::class)
    abstract fun s(streamId: Int, increment: Long)
}
