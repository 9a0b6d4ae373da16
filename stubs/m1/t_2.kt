package m1

/** Compose foundation's DragScope (internal form) under its R8 name: b(scope, pixels) is dragBy. */
fun interface t_2 {
    fun a(pixels: Float)

    companion object {
        @JvmStatic
        fun b(scope: t_2, pixels: Float) = scope.a(pixels)
    }
}
