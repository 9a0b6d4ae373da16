package app.contextmenu

/**
 * Compose 1.8's text context menu data provider (newer than the Compose served here, see the README's text
 * context menu stand-ins) under the name ConversationSuspendLambda uses: the same type as app.position.PositionSource.
 */
typealias CursorColumns = app.position.PositionSource
