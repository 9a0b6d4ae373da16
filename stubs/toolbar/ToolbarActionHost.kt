package toolbar

import android.view.Window
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

/** AppCompat's ToolbarActionBar under an invented name: the window callback and the toolbar's wrapper. */
class ToolbarActionHost(@JvmField val windowCallback: Window.Callback, toolbar: Toolbar) {
    @JvmField
    val wrapper = Wrapper(Bar(toolbar))

    val decorToolbar: Wrapper get() = wrapper

    class Wrapper(@JvmField val toolbar: Bar)

    class Bar(@JvmField val view: Toolbar) {
        fun isOverflowMenuShowing(): Boolean = view.isOverflowMenuShowing

        /** The toolbar's menu view, null until it has a menu (the library keeps it in a package-private field). */
        val menuView: ActionMenuView?
            get() = Toolbar::class.java.getDeclaredField("mMenuView").apply { isAccessible = true }.get(view) as ActionMenuView?
    }
}
