package appevents

/** Takes one app event. */
fun interface AppEventCallback {
    fun invoke(value: Any?): Any?
}
