/*
 * Error state holding its exception, printed as Error(exception=...).
 */
package app.chat.presenter

data class ErrorState(
    val exception: Exception,
) : EmojiPageView() {
    override fun toString(): String = "Error(exception=$exception)"
}
