package app.compose

class MinFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both arguments must be Numbers and are truncated by toInt first: 2.9 and 3 give 2.
        val min = Math.min((p1 as Number).toInt(), (p2 as Number).toInt())
        return min
    }

    companion object {
        @JvmField
        val INSTANCE = MinFunction(2, fm.a_2::class.java, "min", "min(II)I", 1)
    }

}
