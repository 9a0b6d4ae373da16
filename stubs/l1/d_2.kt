package l1

import androidx.compose.runtime.Composer

/** A layout scope (Compose foundation's BoxScope/RowScope family). */
interface c_2

/** Composable content run in a layout scope: a(scope, composer, changed). */
fun interface d_2 {
    fun a(scope: c_2, composer: Composer, changed: Int)
}
