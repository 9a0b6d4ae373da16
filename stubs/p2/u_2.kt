/*
 * Calls the library's TopAppBar, taking each argument whose mask bit is clear; unlike the library,
 * it never uses the expandedHeight passed in, so the default expanded height always applies, and
 * the changed flags are not forwarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalSingleRowTopAppBarOverride
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier

/**
 * Material3 TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors,
 * scrollBehavior) as compiled calls pass it (mask bits in that order; the insets and scroll behaviour
 * always take their defaults here); a is AppBar.kt's LocalSingleRowTopAppBarOverride.
 */
@OptIn(ExperimentalMaterial3Api::class)
object u_2 {
    @JvmField val a: ProvidableCompositionLocal<*> = LocalSingleRowTopAppBarOverride

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        title: Function2<Composer, Int, Any?>, modifier: Modifier?, navigationIcon: Function2<Composer, Int, Any?>?,
        actions: Function3<RowScope, Composer, Int, Any?>?, expandedHeight: Float, windowInsets: Any?, colors: TopAppBarColors?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            TopAppBar(
                title = title as @Composable () -> Unit,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                navigationIcon = if (given(2) && navigationIcon != null) navigationIcon as @Composable () -> Unit else ({}),
                actions = if (given(3) && actions != null) actions as @Composable RowScope.() -> Unit else ({}),
                colors = if (given(6) && colors != null) colors else TopAppBarDefaults.topAppBarColors(),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
