/*
 * A ChatItem variant that bundles a list of TalkMessage entries with the outgoing and showAuthor
 * flags.
 */
package app.talk

data class MessageGroup(
    val messages: List<TalkMessage>,
    val outgoing: Boolean,
    val showAuthor: Boolean,
) : ChatItem()
