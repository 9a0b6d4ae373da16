package app.attachment

/**
 * Foundation's TextContextMenuProvider as the first commit's menu node calls it: process shows the menu for a
 * data provider (app.position.PositionSource) until it closes. f2.c_2 hands it on to foundation's provider.
 */
interface MailAttachment {
    suspend fun process(columns: Any?)
}
