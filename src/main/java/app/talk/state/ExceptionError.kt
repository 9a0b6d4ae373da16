/*
 * Failure outcome wrapping an exception, printed as Error(exception=...).
 */
package app.talk.state

data class ExceptionError(val exception: Exception) : Outcome() {
    override fun toString(): String = "Error(exception=$exception)"
}
