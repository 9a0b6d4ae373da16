package appcallbacks

/** The app's start-up step that takes one value. */
fun interface StartupCallback {
    fun invoke(value: Any?): Any?
}

/** A yes/no test of one value. */
fun interface BooleanCheck {
    fun invoke(value: Any?): Any?
}
