package m1

/** Compose foundation's drag scope under its R8 name: the receiver drag blocks run in; b(scope, pixels) is dragBy. */
interface t_2 {
    fun a(pixels: Float)

    companion object {
        @JvmStatic
        fun b(scope: t_2, pixels: Float) = scope.a(pixels)
    }
}
