// Stand-in: a button composable that the first commit reaches only through its restart lambda (SwitchedContent kind 3);
// its library is not identified, so this is its plainest working form: Material 3's Button.
package app.compose.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Button
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import runtime.composeWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What SwitchedContent kind 3 passes on as the button's colours; nothing reads it. */
class ButtonColors

/** Material 3's SnackbarHostState under an invented name. */
typealias ScaffoldHost = androidx.compose.material3.SnackbarHostState

object ActionButton {
    /** A button of [content]; while [enabled] a tap runs [onClick]. */
    /** SnackbarHost(hostState, modifier) with its default snackbar (DefaultSlots.content). */
    @JvmStatic
    @Composable
    fun render(hostState: androidx.compose.material3.SnackbarHostState, modifier: Modifier) = androidx.compose.material3.SnackbarHost(hostState, modifier)

    @JvmStatic
    @Composable
    fun render(
        onClick: callbacks.Action, modifier: Modifier = Modifier, enabled: Boolean = true, label: labels.LabelSpec? = null,
        colors: ButtonColors? = null, key: keys.ChatKey? = null, content: @Composable RowScope.() -> Unit
    ) {
        Button(onClick = { onClick.run() }, modifier = modifier, enabled = enabled, content = content)
    }

    /** SnackbarHost(hostState, modifier, snackbar) as compiled calls pass it (mask bit 2: modifier left out). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Item(hostState: ScaffoldHost, modifier: Modifier?, snackbar: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int) =
        composeWith(composer) {
            androidx.compose.material3.SnackbarHost(hostState, if (mask and 2 == 0 && modifier != null) modifier else Modifier) {
                (snackbar as Function3<androidx.compose.material3.SnackbarData, Composer, Int, Unit>).invoke(it, currentComposer, 0)
            }
        }

    /** Material 3's TextButton as compiled calls pass it (mask bits in parameter order; the other slots take their defaults). */
    @JvmStatic
    fun showButton(onClick: dm.Action, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
                   content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, mask: Int) = composeWith(composer) {
        TextButton(onClick = { onClick.invoke() }, modifier = if (mask and 2 == 0 && modifier != null) modifier else Modifier,
            enabled = if (mask and 4 == 0) enabled else true) { content.invoke(currentComposer, 0) }
    }

    /** Material 3's IconButton as compiled calls pass it (z6_2.g's shape). */
    @JvmStatic
    fun showIconButton(onClick: dm.Action, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
                       content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, mask: Int) =
        p2.z6_2.g({ onClick.invoke() }, modifier, enabled, colors, interactionSource, content, composer, changed, mask)

    /** The same IconButton with no interaction source slot. */
    @JvmStatic
    fun showCompactButton(onClick: dm.Action, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
                          content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, mask: Int) =
        p2.z6_2.g({ onClick.invoke() }, modifier, enabled, colors, null, content, composer, changed, mask or 16)
}
