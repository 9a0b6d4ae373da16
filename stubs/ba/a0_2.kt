package ba

/**
 * A bound function reference under its R8 name (Kotlin's FunctionReferenceImpl): calls the
 * no-argument method [name] of [owner] on [receiver].
 */
class a0_2(
    private val arity: Int, private val receiver: Any?, private val owner: Class<*>, private val name: String,
    private val signature: String, private val flags: Int, private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = owner.getMethod(name).invoke(receiver)
}
