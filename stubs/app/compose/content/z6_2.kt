/*
 * Each entry forwards to the Material 3 composable it mirrors and ignores changed, which the
 * library's compiled form uses to skip recomposition. A set default bit, or a null modifier, shape
 * or colors, gives the library default.
 */
package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Material 3 button, card, divider and snackbar-host entry points under their R8 name, in
 * compiled form; content slots are compiled composable lambdas.
 */
object z6_2 {
    /** Card(modifier, shape, colors, elevation, content). */
    @JvmStatic
    fun c(modifier: Modifier, shape: Shape, colors: h0_2, elevation: i0_2, content: Any, composer: Composer, changed: Int) =
        runIn(composer) {
            Card(modifier, shape, colors.a, elevation.a) { column(content, this, currentComposer) }
        }

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            HorizontalDivider(
                if (isDefault(defaults, 0)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 1)) DividerDefaults.Thickness else Dp(thickness),
                if (isDefault(defaults, 2)) DividerDefaults.color else color(color),
            )
        }

    /** IconButton(onClick, modifier, enabled, colors, content). */
    @JvmStatic
    fun f(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            IconButton(
                { onClick() },
                if (isDefault(defaults, 1)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 2)) true else enabled,
                if (isDefault(defaults, 3)) IconButtonDefaults.iconButtonColors() else (colors as? p2.w3_2)?.colors ?: colors as? IconButtonColors ?: IconButtonDefaults.iconButtonColors(),
            ) { slot(content, currentComposer) }
        }

    /** FilledIconButton(onClick, modifier, enabled, shape, colors, content). */
    @JvmStatic
    fun g(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            // A null shape, or colors that are not IconButtonColors, quietly become the defaults,
            // which the library's non-null typed parameters would not accept.
            FilledIconButton(
                { onClick() },
                if (isDefault(defaults, 1)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 2)) true else enabled,
                if (isDefault(defaults, 3) || shape == null) IconButtonDefaults.filledShape else shape,
                if (isDefault(defaults, 4) || colors !is IconButtonColors) IconButtonDefaults.filledIconButtonColors() else colors,
            ) { slot(content, currentComposer) }
        }

    /** SnackbarHost(hostState, modifier, snackbar); the host state may come as an a8_2. */
    @JvmStatic
    fun k(host: Any, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            val hostState = if (host is a8_2) host.a else host as SnackbarHostState
            if (isDefault(defaults, 2) || snackbar == null) {
                SnackbarHost(hostState, if (isDefault(defaults, 1)) Modifier else modifier ?: Modifier)
            } else {
                SnackbarHost(hostState, if (isDefault(defaults, 1)) Modifier else modifier ?: Modifier) {
                    @Suppress("UNCHECKED_CAST")
                    (snackbar as Function3<Any?, Composer, Int, Any?>).invoke(it, currentComposer, 0)
                }
            }
        }

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content). */
    @JvmStatic
    fun l(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: Any?, contentPadding: PaddingValues?,
          content: Any, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            // Unlike the library's TextButton, no elevation, border or interaction source can be
            // passed, so those keep their defaults; contentPadding still sits at default bit 7,
            // its place in the full parameter list.
            TextButton(
                { onClick() },
                if (isDefault(defaults, 1)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 2)) true else enabled,
                if (isDefault(defaults, 3) || shape == null) ButtonDefaults.textShape else shape,
                if (isDefault(defaults, 4) || colors !is androidx.compose.material3.ButtonColors) ButtonDefaults.textButtonColors() else colors,
                contentPadding = if (isDefault(defaults, 7) || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
            ) { row(content, this, currentComposer) }
        }

    @Suppress("UNCHECKED_CAST")
    private fun slot(content: Any, composer: Composer) {
        (content as Function2<Composer, Int, Any?>).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun row(content: Any, scope: RowScope, composer: Composer) {
        // a composable lambda (b3.j_2) is a Function2 first, so Kotlin's Function3 cast refuses it
        if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(scope, composer, 0)
        else (content as Function3<RowScope, Composer, Int, Any?>).invoke(scope, composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun column(content: Any, scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer) {
        if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(scope, composer, 0)
        else (content as Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Any?>).invoke(scope, composer, 0)
    }
}
