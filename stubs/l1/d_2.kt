@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package l1

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Foundation's ContextMenuColors under its R8 name (the real class descends from it, build/bridge.txt), packed
 * colour values: a background, b text, c icon (also a separator's), d disabled text, e disabled icon.
 */
abstract class c_2 {
    private val colors get() = this as ContextMenuColors
    val a: Long get() = colors.backgroundColor.value.toLong()
    val b: Long get() = colors.textColor.value.toLong()
    val c: Long get() = colors.iconColor.value.toLong()
    val d: Long get() = colors.disabledTextColor.value.toLong()
    val e: Long get() = colors.disabledIconColor.value.toLong()
}

/** Foundation's ContextMenuScope under its R8 name, handing on to [scope]: a.clear() drops its items, a(colors) draws them. */
class d_2 {
    private val scope = ContextMenuScope()
    @JvmField val a = Items()

    inner class Items {
        fun clear() = scope.clear()
    }

    fun a(colors: c_2, composer: Composer, changed: Int) {
        val content: @Composable (ContextMenuColors) -> Unit = { scope.Content(it) }
        f2.unchecked<Function3<Any?, Composer, Int, Unit>>(content)(colors, composer, 0)
    }
}
