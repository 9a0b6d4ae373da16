/*
 * Failure message holding its exception, printed as Error(exception=...).
 */
package app.chat.presenter

data class ErrorFailure(
    val exception: Exception
) : Message2() {
    override fun toString(): String = "Error(exception=$exception)"
}
