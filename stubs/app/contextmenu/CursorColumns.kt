package app.contextmenu

/**
 * Foundation's TextContextMenuDataProvider under the name ConversationSuspendLambda uses: the first commit's
 * app.position.PositionSource (f2.c_2 hands it to foundation's provider as a real one).
 */
typealias CursorColumns = app.position.PositionSource
