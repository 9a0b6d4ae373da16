package app.dispatch

/** kotlin.jvm.functions.Function0 under a readable name; perform() is invoke(). */
interface Action : () -> Unit {
    fun perform() = invoke()
}
