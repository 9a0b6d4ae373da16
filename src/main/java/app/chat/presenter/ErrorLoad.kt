/*
 * Load error holding its exception, printed as Error(exception=...).
 */
package app.chat.presenter

data class ErrorLoad(val exception: Exception) :
    ItemKeyGetter() {
    override fun toString(): String = "Error(exception=$exception)"
}
