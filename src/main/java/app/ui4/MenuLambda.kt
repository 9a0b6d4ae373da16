package app.ui4

/** A menu entry's click ([kind] 1): hands the entry to [onClick]. */
class MenuLambda(private val onClick: dm.c_2, private val item: Any?, private val kind: Int) : dm.a_2 {
    override fun a(): Any? = onClick.invoke(item)
}
