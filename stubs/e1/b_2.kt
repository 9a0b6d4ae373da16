package e1

/** CardView's RoundRectDrawableWithShadow paddings under its R8 name: a horizontal, b vertical (the shadow is 1.5 times deeper below). */
object b_2 {
    private val COS_45 = Math.cos(Math.toRadians(45.0))

    @JvmStatic
    fun a(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize

    @JvmStatic
    fun b(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize * 1.5f
}
