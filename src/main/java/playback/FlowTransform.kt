package playback

/** Turns a holder's current value into its next one. */
fun interface FlowTransform {
    fun eval(flow: Any?): Any?
}
