package app.attachment

/**
 * Stand-in for Compose 1.8's text context menu provider (newer than the Compose served here, see the
 * README's text context menu stand-ins): it shows the menu for a data provider. Here no menu opens, so
 * showing one returns at once.
 */
interface MailAttachment {
    suspend fun process(columns: Any?) {}
}
