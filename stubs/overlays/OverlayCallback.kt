package overlays

/** Called to dismiss an overlay shown over a screen. */
fun interface OverlayCallback {
    fun dismissOverlay()
}
