/*
 * Pairs a preset and title with an optional epoch-seconds send time.
 */
package app.mail

data class MailSendLaterOption(
	val preset: SnoozeOption,
	val title: String,
	val sendAtEpochSeconds: Long?,
)
