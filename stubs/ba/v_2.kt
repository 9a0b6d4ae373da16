package ba

/** Material 3's sheet-hidden completion handler under its R8 name (kind 9): calls the dismiss request [block]. */
class v_2(private val kind: Int, private val block: dm.a_2) : Function1<Any?, Unit> {
    override fun invoke(cause: Any?) {
        block.a()
    }
}
