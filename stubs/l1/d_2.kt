package l1

import androidx.compose.runtime.Composer

/**
 * The text context menu's colours (Compose 1.8 ContextMenuColors, packed colour values): a background,
 * b text, c icon (also a separator's), d disabled text, e disabled icon. Content runs with it as scope.
 */
open class c_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long)

/** Composable content run in a layout scope: a(scope, composer, changed). */
fun interface d_2 {
    fun a(scope: c_2, composer: Composer, changed: Int)
}
