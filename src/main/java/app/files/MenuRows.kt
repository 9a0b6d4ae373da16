package app.files

/** A row of the files menus (MenuItemsLambda's first layout): its icon file, label, whether it is drawn as destructive and whether it opens a submenu. */
data class RowItem(
    @JvmField val icon: String,
    @JvmField val label: String,
    @JvmField val destructive: Boolean = false,
    @JvmField val hasSubmenu: Boolean = false,
)

/** The entries of the item menu's navigation rows (MenuItemsLambda's last layout): the files item actions. */
typealias NavItemKind = FileAction
