/*
 * Wraps an exception as the failing case of AbsenceResult, printed as Error(...).
 */
package app.talk.state

data class Failure(val exception: Exception) : AbsenceResult() {
    override fun toString(): String = "Error(exception=$exception)"
}
