package app.contextmenu

/**
 * Stand-in for Compose 1.8's text context menu data provider (newer than the Compose served here, see the
 * README's text context menu stand-ins): what the menu would show. No menu opens here, so nothing reads it.
 */
interface CursorColumns
