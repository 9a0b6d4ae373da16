/*
 * Reads or writes non-public fields of Toolbar, BaseMenuPresenter, MenuHostHelper, AppBarLayout
 * and CoordinatorLayout by reflection, looking each field up again on every access.
 */
package app.core3

import android.graphics.drawable.Drawable
import android.view.Menu
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuHostHelper
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import java.util.concurrent.CopyOnWriteArrayList

// Library members under their R8 names; the libraries keep them private, so they are reached by reflection.

private fun Any.privateField(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private fun Any.read(owner: Class<*>, name: String): Any? = privateField(owner, name).get(this)

/** SubMenuBuilder's parent is a MenuBuilder; its root menu. */
fun Menu.rootMenu(): MenuBuilder = (this as MenuBuilder).rootMenu

val BaseMenuPresenter.menu: MenuBuilder?
    get() = read(BaseMenuPresenter::class.java, "mMenu") as MenuBuilder?

val Toolbar.s: ActionMenuView
    get() = read(Toolbar::class.java, "mMenuView") as ActionMenuView

val Toolbar.J0: MenuHostHelper
    get() = read(Toolbar::class.java, "mMenuHostHelper") as MenuHostHelper

val MenuHostHelper.Y: CopyOnWriteArrayList<*>
    get() = read(MenuHostHelper::class.java, "mMenuProviders") as CopyOnWriteArrayList<*>

val Toolbar.R0: MenuBuilder.Callback?
    get() = read(Toolbar::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

fun MenuBuilder.Callback.onMenuUpdated(menu: MenuBuilder) = onMenuModeChange(menu)

var AppBarLayout.j0: WindowInsetsCompat?
    get() = read(AppBarLayout::class.java, "lastInsets") as WindowInsetsCompat?
    set(value) = privateField(AppBarLayout::class.java, "lastInsets").set(this, value)

val AppBarLayout.z0: Drawable?
    get() = statusBarForeground

fun AppBarLayout.getTopInset(): Int = j0?.systemWindowInsetTop ?: 0

var CoordinatorLayout.q0: WindowInsetsCompat?
    get() = read(CoordinatorLayout::class.java, "mLastInsets") as WindowInsetsCompat?
    set(value) = privateField(CoordinatorLayout::class.java, "mLastInsets").set(this, value)

var CoordinatorLayout.r0: Boolean
    get() = read(CoordinatorLayout::class.java, "mDrawStatusBarBackground") as Boolean
    set(value) = privateField(CoordinatorLayout::class.java, "mDrawStatusBarBackground").set(this, value)

/** WindowInsetsCompat's implementation answers isConsumed as the insets do. */
val WindowInsetsCompat.impl: WindowInsetsCompat
    get() = this

fun WindowInsetsCompat.systemTop(): Int = systemWindowInsetTop
