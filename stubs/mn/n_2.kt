package mn

import java.io.IOException

/**
 * OkHttp's Http2Connection as the mn.* copy of its HTTP/2 code names it, with the one member its
 * reader loop (app.contact.TaskRunnable kind 7) calls: a closes the connection with a connection
 * and a stream error code and the cause. The rest of the connection is not in the build.
 */
abstract class n_2 {
    abstract fun a(connectionCode: Int, streamCode: Int, cause: IOException?)
}
