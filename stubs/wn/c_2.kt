package wn

import okio.Path.Companion.toPath

/** okio's path parsing under its R8 name: d reads the buffer's text as a path, normalized on request. */
object c_2 {
    @JvmStatic
    fun d(buffer: vn.i_2, normalize: Boolean): vn.y_2 = vn.y_2(buffer.s.readUtf8().toPath(normalize))
}
