package app.compose.content

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.dispatch.ComposableSlot

/** Material 3's default slot contents under an invented name: content is SnackbarHost's default snackbar, Snackbar(data). */
object DefaultSlots {
    @JvmField
    val content = ComposableSlot(@Composable { data: SnackbarData -> Snackbar(data) }, false, -1)
}
