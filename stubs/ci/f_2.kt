package ci

/** Kind 16: the auto saver's restore (the saved value is the value). */
class f_2(@JvmField val kind: Int) : dm.c_2 {
    override fun invoke(value: Any?): Any? = value
}
