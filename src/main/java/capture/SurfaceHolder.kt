package capture

/** Told of each new camera state. */
fun interface SurfaceHolder {
    fun update(state: Any?)
}
