package mn

import java.io.Closeable

/**
 * OkHttp's Http2Reader as the mn.* copy names it: a reads the next frame and hands it to the
 * handler (settings required on the first call), false at the end of the stream.
 */
abstract class r_2 : Closeable {
    abstract fun a(requireSettings: Boolean, handler: Any): Boolean
}
