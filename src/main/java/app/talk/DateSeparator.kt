/*
 * A ChatItem variant that carries only a label string and is compared by value.
 */
package app.talk

data class DateSeparator(val label: String) : ChatItem()
