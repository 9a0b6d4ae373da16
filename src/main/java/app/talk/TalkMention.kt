/*
 * A value object of four strings, unlike its neighbours not a ChatItem.
 */
package app.talk

data class TalkMention(
    val mentionId: String,
    val id: String,
    val label: String,
    val source: String,
)
