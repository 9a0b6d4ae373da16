package app.mail

/**
 * Applies the bound flag changes for [messageFlagId] to a message via
 * [MailViewModel.updateMessage].
 */
internal class MessageFlagsUpdater(
	private val messageFlagId: Int,
	private val seenFlag: Boolean?,
	private val starredFlag: Boolean?,
	private val answeredFlag: Boolean?,
) : (MailMessage) -> MailMessage {
	/**
	 * Binds the arguments so this update fits wherever a (MailMessage) -> MailMessage function is
	 * expected.
	 */
	override fun invoke(message: MailMessage): MailMessage {
		return MailViewModel.updateMessage(messageFlagId, seenFlag, starredFlag, answeredFlag, message)
	}
}
