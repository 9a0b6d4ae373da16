package f0

/** CameraX session-config check under its R8 name: b tells whether the config is handled. */
interface b_2 {
    fun b(context: j0.a2_2): Boolean
}
