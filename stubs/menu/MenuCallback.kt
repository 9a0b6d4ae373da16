package menu

/** AppCompat's MenuBuilder under an invented name. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

/** AppCompat's menu presenter callback under an invented name. */
interface MenuCallback {
    fun onMenuOpened(menu: MenuModel): Boolean = false

    fun onPanelClosed(menu: MenuModel, arg: Boolean) {}

    /** MenuBuilder.Callback's onMenuItemSelected. */
    fun onMenuItemSelected(menu: MenuModel, item: android.view.MenuItem): Boolean = false

    /** MenuBuilder.Callback's onMenuModeChange. */
    fun onMenuUpdated(menu: MenuModel) {}

    /** MenuBuilder.Callback's onMenuModeChange under its own name. */
    fun onMenuModeChange(menu: MenuModel) {}
}
