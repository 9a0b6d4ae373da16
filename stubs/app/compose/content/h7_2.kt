/*
 * Calls Material 3 Scaffold directly and ignores changed, which the library's Scaffold uses to
 * decide whether it may skip recomposition.
 */
package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Material 3 ScaffoldKt under its R8 name: a is Scaffold(modifier, topBar, bottomBar, snackbarHost,
 * floatingActionButton, floatingActionButtonPosition, containerColor, contentColor,
 * contentWindowInsets, content) in compiled form.
 */
object h7_2 {
    @JvmStatic
    fun a(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
          floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
          content: Any, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            val container = if (isDefault(defaults, 6)) MaterialTheme.colorScheme.background else color(containerColor)
            Scaffold(
                if (isDefault(defaults, 0)) Modifier else modifier ?: Modifier,
                slot(if (isDefault(defaults, 1)) null else topBar),
                slot(if (isDefault(defaults, 2)) null else bottomBar),
                slot(if (isDefault(defaults, 3)) null else snackbarHost),
                slot(if (isDefault(defaults, 4)) null else floatingActionButton),
                if (isDefault(defaults, 5)) FabPosition.End
                else when (floatingActionButtonPosition) { 0 -> FabPosition.Start; 1 -> FabPosition.Center; 3 -> FabPosition.EndOverlay; else -> FabPosition.End },
                container,
                if (isDefault(defaults, 7)) contentColorFor(container) else color(contentColor),
                if (isDefault(defaults, 8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
            ) { padding: PaddingValues ->
                // the compiled content reads its padding as q1.j1_2; a composable lambda (b3.j_2) is a Function2 first,
                // so it is called through ComposableLambda
                val scopePadding = padding as? q1.j1_2 ?: object : q1.j1_2, PaddingValues by padding {}
                // Unlike the library, which hands its content plain PaddingValues, the body gets
                // its padding as a q1.j1_2, wrapped around the library's value when that value is
                // not one already.
                @Suppress("UNCHECKED_CAST")
                if (content is ComposableLambda) content.invoke(scopePadding, currentComposer, 0)
                else (content as Function3<PaddingValues, Composer, Int, Any?>).invoke(scopePadding, currentComposer, 0)
            }
        }

    private fun slot(content: Any?): @Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
    }
}
