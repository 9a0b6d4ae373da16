package app.compose

class MaxFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {

        // Non-Number arguments throw ClassCastException; toInt truncates first, so 2.9 and 2 give
        // 2.
        val max = Math.max((p1 as Number).toInt(), (p2 as Number).toInt())

        return max
    }

    companion object {
        @JvmField
        val INSTANCE = MaxFunction(2, fm.a_2::class.java, "max", "max(II)I", 1)
    }

}
