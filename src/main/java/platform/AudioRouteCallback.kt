package platform

/** Told when the audio route changes. */
fun interface AudioRouteCallback {
    fun onRouteChanged()
}
