package buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A button's label under an invented name: Material3 Text in the theme's labelLarge style, as button content. */
object ButtonStyle {
    @JvmStatic
    @Composable
    fun StyledButton(text: String) {
        Text(text, style = MaterialTheme.typography.labelLarge)
    }
}
