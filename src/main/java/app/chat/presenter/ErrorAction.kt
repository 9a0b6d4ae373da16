/*
 * Error action holding its exception, printed as Error(exception=...).
 */
package app.chat.presenter

data class ErrorAction(val exception: Exception) : ActionState() {
    override fun toString(): String = "Error(exception=$exception)"
}
