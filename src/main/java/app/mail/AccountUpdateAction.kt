/*
 * Applies one change to a message by accountId. Kinds 0 to 2 go through the repository first and,
 * only on success, through the view model's own flag update. When the open message detail has that
 * id, the detail is patched and stored remotely. Any other kind sends a tag change to the
 * controller's API instead.
 */
package app.mail

import app.auth.AuthSession
import app.talk.state.ChatController
import app.talk.state.MessageCollector

internal class AccountUpdateAction(
	private val kind: Int,
	private val accountId: Int,
	private val notify: Boolean,
	private val store: MailViewModel? = null,
	private val accountRef: AuthSession? = null,
	private val pending: ChatController? = null,
	private val label: String? = null,
	private val payload: String? = null,
) {
	// Kinds 0..2 each change one message flag; any other kind runs the chat API request.
	suspend operator fun invoke() {
		if (kind in 0..2) {
			// A missing store or session makes the call a silent no-op.
			val s = store ?: return
			val acc = accountRef ?: return
			try {
				when (kind) {
					0 -> s.repository.updateFlags(acc, accountId, important = notify)
					1 -> s.repository.updateFlags(acc, accountId, seen = notify)
					else -> s.repository.updateFlags(acc, accountId, flagged = notify)
				}
			} catch (e: Throwable) {
				// On repository failure the error is recorded and every local update below is
				// skipped.
				s.state.value = s.state.value.copy(error = e.message)
				return
			}
			when (kind) {
				0 -> s.updateFlags(acc, accountId, important = notify)
				1 -> s.updateFlags(acc, accountId, seen = notify)
				else -> s.updateFlags(acc, accountId, starred = notify)
			}
			// Kind 0 skips folder eviction; kinds 1 and 2 evict flagged folders for this session.
			if (kind != 0) s.evictFlaggedFolders(acc)
			val st = s.state
			val md = st.value.messageDetail ?: return
			// For example, accountId 7 with detail 9 stops here, leaving the detail unchanged.
			if (md.messageId != accountId) return
			val updated =
				md.copy(
					flags =
						when (kind) {
							0 -> MailMessageFlags.copy(md.flags, false, false, notify, 3)
							1 -> MailMessageFlags.copy(md.flags, notify, false, false, 18)
							else -> MailMessageFlags.copy(md.flags, false, notify, false, 17)
						},
				)
			// State is written before the remote store, so the detail updates even when
			// remoteSource is null.
			st.value = st.value.copy(messageDetail = updated)
			s.remoteSource?.storeMessage(acc, updated)
			return
		}
		val c = pending ?: return
		val account = c.api()
		// Results are collected by a MessageCollector bound to this controller and label.
		account.changeTag(label, accountId, notify, payload).collect(MessageCollector(c, label, 1))
	}
}
