package menus

/** The text of a dropdown's first entry (app.board.ModuleContentCallback kind 3, shown by app.common.MenuItemText kind 18). */
class MenuLabel(@JvmField val text: String)
