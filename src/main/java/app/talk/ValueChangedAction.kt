package app.talk

/** A chip's click: hands [value] (a notification level: 1 all, 2 mentions, 3 off) to [onChange]. */
class ValueChangedAction(val value: Int, val onChange: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onChange as (Int) -> Any?)(value)
    }
}
