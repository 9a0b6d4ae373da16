package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The composables of PromoComposables.kt under the name their callers use, for callers that pass
 * the Composer and flags themselves; [enabled] is the shared switch of PromoComposables.kt.
 */
object PromoComposables {

    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> valueIn(composer: Composer, content: @Composable () -> T): T =
        (content as Function2<Composer, Int, T>).invoke(composer, 1)

    var enabled: Boolean
        get() = app.ui.compose2.enabled
        set(value) {
            app.ui.compose2.enabled = value
        }

    /** The round "+" button; [size] is its diameter in dp. */
    @JvmStatic
    fun PlusButton(onClick: () -> Any?, modifier: Modifier?, size: Float, composer: Composer, changed: Int) =
        draw(composer) { app.ui.compose2.PlusButton({ onClick() }, modifier ?: Modifier, Dp(size)) }

    @JvmStatic
    fun DismissableDialog(
        visible: Boolean, onDismiss: () -> Any?, modifier: Modifier?, padding: Float, enabled: Boolean,
        insets: PaddingValues?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int
    ) = draw(composer) {
        app.ui.compose2.DismissableDialog(
            visible, { onDismiss() },
            if (modifier == null || default and 4 != 0) Modifier else modifier,
            if (default and 8 != 0) 80.dp else Dp(padding),
            if (default and 16 != 0) false else enabled,
            if (insets == null || default and 32 != 0) PaddingValues(16.dp) else insets
        ) { content(currentComposer, 1) }
    }

    /** A notification card: title, text, relative time, icons, open and dismiss actions. */
    @JvmStatic
    fun PromoBanner(
        title: String, text: String, relativeTime: String, iconUrl: String?, closeIconUrl: String, largeIconUrl: String?,
        onClick: () -> Any?, onDismiss: () -> Any?, selected: Boolean, modifier: Modifier?, composer: Composer, changed: Int
    ) = draw(composer) {
        NotificationCard(title, text, relativeTime, iconUrl, closeIconUrl, largeIconUrl, { onClick() }, { onDismiss() }, selected, modifier ?: Modifier)
    }

    @JvmStatic
    fun Preview(changed: Int, composer: Composer) = draw(composer) { app.ui.compose2.Preview() }

    /** [modifier] padded by the safe drawing insets at the top and sides. */
    @JvmStatic
    fun withBorder(composer: Composer, modifier: Modifier): Modifier = valueIn(composer) { modifier.withBorder() }
}
