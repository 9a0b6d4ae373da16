/*
 * Adds or removes one tag on a message. The repository change runs first, and only on success are
 * the matching list entry and any open detail rewritten, with the detail also stored remotely.
 */
package app.mail

import app.auth.AuthSession
import kotlinx.coroutines.CoroutineScope

class TrustedSenderUpdate(
	private val store: MailViewModel,
	private val accountRef: AuthSession,
	private val accountId: Int,
	private val sender: MailTag,
	private val notify: Boolean,
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Drops every tag with the sender's imapLabel, then appends the sender if notify is true; tags
	 * [A, B] with sender B give [A, B] on add and [A] on remove.
	 */
	fun withoutSender(notify: Boolean, sender: MailTag, list: List<MailTag>): List<MailTag> =
		buildList {
			for (tag in list) if (tag.imapLabel != sender.imapLabel) add(tag)
			if (notify) add(sender)
		}

	override suspend operator fun invoke(scope: CoroutineScope) {
		val st = store.state
		try {
			store.repository.changeTag(accountRef, accountId, sender.imapLabel, notify)
		} catch (e: Throwable) {
			// A failure records the message and leaves the list and detail untouched.
			st.value = st.value.copy(error = e.message)
			return
		}
		st.value =
			st.value.copy(
				messages =
					st.value.messages.map {
						// Only the entry whose id equals accountId is rebuilt; the others pass
						// through as they are.
						if (it.id != accountId) it
						else it.copy(tags = withoutSender(notify, sender, it.tags))
					},
			)
		val md = st.value.messageDetail
		if (md != null && md.messageId == accountId) {
			val updated = md.copy(tags = withoutSender(notify, sender, md.tags))
			st.value = st.value.copy(messageDetail = updated)
			store.remoteSource?.storeMessage(accountRef, updated)
		}
	}
}
