package mn

/** OkHttp's Http2Connection.Listener under its R8 name: b is onStream; a refuses every incoming stream (mn.g_2). */
abstract class h_2 {
    abstract fun b(stream: v_2)

    companion object {
        @JvmField
        val a: h_2 = g_2()
    }
}
