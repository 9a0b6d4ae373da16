package app.renderer

/** Packs a renderer's support flags into one Int (the flags occupy separate bits). */
object RendererSupport {
    @JvmStatic
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, offloadSupport: Int): Int =
        formatSupport or adaptiveSupport or tunnelingSupport or offloadSupport
}
