package o

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/** AppCompat's MenuPresenter.Callback under its R8 name: b is onCloseMenu, k onOpenSubMenu. */
interface v_2 : MenuPresenter.Callback {
    fun b(seen: l, seenListener: Boolean)

    fun k(seen: l): Boolean

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) = b(menu, allMenusAreClosing)

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = k(subMenu)
}
