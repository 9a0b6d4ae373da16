package app.compose.content

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

/** Material 3 TextFieldDefaults under its R8 name: a is ContainerBox(enabled, isError = false, interactionSource, colors, shape) in compiled form. */
object t8_2 {
    fun a(enabled: Boolean, interactionSource: MutableInteractionSource, colors: q8_2, shape: Shape, composer: Composer, changed: Int) =
        runIn(composer) {
            TextFieldDefaults.ContainerBox(enabled, false, interactionSource, colors.colors, shape)
        }
}
