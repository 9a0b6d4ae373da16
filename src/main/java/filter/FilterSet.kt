package filter

/** A deferred value that EventEditorActionRef kind 1 evaluates and returns. */
class FilterSet(private val body: () -> Any?) {
    fun evaluate(): Any? = body()
}
