/*
 * A ChatItem variant that carries one text string and is compared by value.
 */
package app.talk

data class SystemLine(val text: String) : ChatItem()
