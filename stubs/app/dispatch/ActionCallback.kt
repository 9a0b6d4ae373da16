package app.dispatch

/** kotlin.jvm.functions.Function4 under a readable name; compose(...) is invoke(...). */
interface ActionCallback : (Any?, Any?, Any?, Any?) -> Any? {
    fun compose(mode: Any?, detail: Any?, sendPreset: Any?, sendAt: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = compose(p1, p2, p3, p4)
}
