package state

/** A step that takes one value and gives one (values.MappedValue). */
fun interface StateFunction {
    fun invoke(value: Any?): Any?
}
