/*
 * The changed argument is ignored, and content always gets 0 for its own changed flags.
 */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.dispatch.ComposableLambda3
import runtime.composeWith

/** Foundation's FlowRow under an invented name: Screen(modifier, horizontalArrangement, verticalArrangement, overflow, content) in compiled form. */
@OptIn(ExperimentalLayoutApi::class)
object ScreenState {
    @JvmStatic
    fun Screen(modifier: Modifier, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
               overflow: FlowRowOverflow, content: ComposableLambda3, composer: Composer, changed: Int) =
        composeWith(composer) {
            FlowRow(modifier, horizontalArrangement, verticalArrangement, overflow = overflow) { content.b(this, currentComposer, 0) }
        }
}
