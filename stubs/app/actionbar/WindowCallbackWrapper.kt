package app.actionbar

import android.view.Menu
import android.view.Window
import androidx.appcompat.app.ActionBar

/**
 * Stand-in: AppCompat's package-private ToolbarActionBar, as its menu invalidator reads it: windowCallback is its
 * mWindowCallback, obtainMenu() its private getMenu(), both reached by reflection.
 */
class WindowCallbackWrapper(private val actionBar: ActionBar) {
    val windowCallback: Window.Callback
        get() = actionBar.javaClass.getDeclaredField("mWindowCallback").apply { isAccessible = true }.get(actionBar) as Window.Callback

    fun obtainMenu(): Menu = actionBar.javaClass.getDeclaredMethod("getMenu").apply { isAccessible = true }.invoke(actionBar) as Menu
}
