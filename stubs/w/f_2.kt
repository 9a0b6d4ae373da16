package w

/** Library layout and scroll callbacks under their R8 name. */
interface f_2 {
    fun d(changed: Boolean, left: Int, top: Int, right: Int)
    fun onScrollProgress(x: Int, y: Int, oldX: Int, oldY: Int)
}
