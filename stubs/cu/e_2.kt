package cu

/** Kind 5: the auto saver's save (rememberSaveable's default saver keeps the value itself). */
class e_2(@JvmField val kind: Int, @JvmField val flag: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?): Any? = value
}
