package app.ui.compose2

/**
 * Graphics layer block that passes [alpha] to the layer scope.
 */
class GraphicsLayerAlphaBlock(
    val alpha: Float
) : dm.c_2 {
    /**
     * o must be an o3.i0_2. The result is always Unit.
     */
    override fun invoke(o: Any?): Any? {
        val graphicsLayer = o as o3.i0_2
        graphicsLayer.alpha = alpha
        return Unit
    }
}
