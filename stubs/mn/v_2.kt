package mn

import java.io.IOException

/**
 * OkHttp's Http2Stream under its R8 name: b is its connection, c closes it with an error code and
 * cause, e closes it later (from a timeout). Abstract: nothing here opens streams.
 */
abstract class v_2(@JvmField val b: n_2) {
    abstract fun c(errorCode: Int, cause: IOException?)

    abstract fun e(errorCode: Int)
}
