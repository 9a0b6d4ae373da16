/*
 * Draws a full-width bottom bar above the navigation bar inset that fades and slides in and out.
 * The bar keeps its own shown or hidden state, which starts as shown. A LaunchedEffect runs
 * ToggleSwitchLambda kind 0, which shows the bar and, when visible is false, hides it again after
 * four seconds. The second overload takes a Composer directly, turns a null modifier into Modifier
 * and reaches the first overload through drawIn.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Extra space under the bar, added on top of the navigation bar inset.
 */
val BottomBarPadding = 6.dp

@Composable
fun F7BottomBar(
    visible: Boolean,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Remembered across recompositions and starts true, so the bar shows on the first frame before
    // the effect has run.
    val isVisible = remember { mutableStateOf(true) }

    // A change to visible or selectedIndex cancels the running effect, including any pending hide,
    // and starts a new one. For example, with visible false, switching selectedIndex from 0 to 2
    // shows the bar, and it hides 4 s later.
    LaunchedEffect(true, visible, selectedIndex, ToggleSwitchLambda(visible, isVisible, 0))

    Box(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(bottom = BottomBarPadding),
    ) {
        // The offset lambdas return the bar's full height, so it enters from just below its own
        // bottom edge and exits the same way.
        AnimatedVisibility(
            visible = isVisible.value,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { it }),
        ) { content() }
    }
}

/** The compiled bar slot's call (TalkBar): the composer is passed in, a null modifier is the default. */
@Suppress("UNCHECKED_CAST")
fun F7BottomBar(visible: Boolean, selectedIndex: Int, modifier: Modifier?, content: @Composable () -> Unit, composer: Composer, changed: Int) =
    drawIn(composer) { F7BottomBar(visible, selectedIndex, modifier ?: Modifier, content) }

/**
 * Calls the composable lambda as a plain two-argument function of composer and Int, always passing
 * 1 as the Int.
 */
@Suppress("UNCHECKED_CAST")
private fun drawIn(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
