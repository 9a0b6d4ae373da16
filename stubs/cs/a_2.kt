package cs

/** Kind 5: a Saver's save (e3.b): runs the given save function in the holder's scope. */
class a_2(@JvmField val kind: Int, @JvmField val save: Function2<Any?, Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?): Any? = save(scope, value)
}
