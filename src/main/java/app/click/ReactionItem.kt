/*
 * Pairs a reaction voter with its reaction string, which may be null.
 */
package app.click

import ru.pelrotra.talk.models.json.reactions.ReactionVoter

data class ReactionItem(val reactionVoter: ReactionVoter, val reaction: String?)
