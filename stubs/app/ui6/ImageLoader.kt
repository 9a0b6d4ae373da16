package app.ui6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import app.dispatch.ComposableLambda3
import runtime.composeWith

/** Compose runtime's ProvidableCompositionLocal under an invented name: Provide(value, content) is CompositionLocalProvider(local provides value, content). */
open class ImageLoader(val local: ProvidableCompositionLocal<Any?>) {
    fun Provide(value: Any?, content: ComposableLambda3, composer: Composer, changed: Int) = composeWith(composer) {
        CompositionLocalProvider(local provides value) { content.Render(0, currentComposer) }
    }
}
