package sections

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A section title under an invented name: Material3 Text in the theme's titleSmall style. */
object ContentSection {
    @JvmStatic
    @Composable
    fun Section(title: String) {
        Text(title, style = MaterialTheme.typography.titleSmall)
    }
}
