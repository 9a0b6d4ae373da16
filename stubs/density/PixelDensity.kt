package density

/** Compose's Density under an invented name: dp to pixels. */
interface PixelDensity {
    val density: Float

    fun toPx(dp: Float): Float = dp * density
}
