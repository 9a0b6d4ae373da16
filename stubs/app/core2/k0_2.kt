/*
 * Runs Compose's LazyColumn on the caller's Composer; unlike LazyColumn, which takes
 * reverseLayout, it always lays out unreversed, and it ignores changed and every mask bit but bit
 * 7.
 */
package app.core2

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose foundation's LazyColumn under its R8 name, with the caller's Composer: (modifier, state,
 * contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content);
 * null, or mask bit 7 for userScrollEnabled, takes the default.
 */
object k0_2 {
    @JvmStatic
    fun a(
        modifier: Modifier, state: LazyListState, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        content: dm.c_2, composer: Composer, changed: Int, mask: Int,
    ) {
        val list: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            LazyColumn(
                modifier, state, contentPadding ?: PaddingValues(0.dp), false, verticalArrangement ?: Arrangement.Top,
                horizontalAlignment ?: Alignment.Start, flingBehavior ?: ScrollableDefaults.flingBehavior(),
                if (mask and 128 != 0) true else userScrollEnabled, content = content as LazyListScope.() -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (list as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
