@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.content

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.dispatch.ComposableLambda3
import runtime.composeWith

/**
 * Material 3's MaterialTheme(colorScheme, motionScheme as MotionScheme, shapes, typography, content) (internal in the library) under an invented name, in compiled
 * form; the typography is the app's text styles (AppThemeColors), provided through AppThemeKey.localTheme.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
object Scaffolds {
    @JvmStatic
    fun Scaffold(colorScheme: ColorScheme, motionScheme: Any, shapes: Shapes, typography: AppThemeColors,
                 content: ComposableLambda3, composer: Composer, changed: Int) =
        composeWith(composer) {
            MaterialTheme(colorScheme, motionScheme as MotionScheme, shapes, MaterialTheme.typography) {
                CompositionLocalProvider(AppThemeKey.localTheme provides typography) { content.invoke(currentComposer, 0) }
            }
        }
}
