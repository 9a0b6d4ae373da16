package app.chips

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import app.dispatch.ComposableLambda3
import app.media.PictureData
import runtime.composeWith

/** Material 3's ProvideTextStyle under an invented name: Chips lays out content under style. */
object ChipGroup {
    fun Chips(data: PictureData, style: TextStyle, content: ComposableLambda3, composer: Composer, changed: Int) = composeWith(composer) {
        ProvideTextStyle(style) { content.Render(0, currentComposer) }
    }
}
