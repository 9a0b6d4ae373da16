/*
 * Holds the mail app's view toggles, trusted senders and text blocks.
 */
package app.mail

data class MailAppSettings(
	val showThreaded: Boolean,
	val highlightExternalAddresses: Boolean,
	val allowNewAccounts: Boolean,
	val trustedSenders: List<MailTrustedSender>,
	val textBlocks: List<MailTextBlock>,
)
