package app.talk

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Composable contents shared by the room sheet's fields. */
object ComposableLambda3 {
    /** Label of the message search field. */
    @JvmField
    val searchFieldLabel: @Composable () -> Unit = { Text("Текст сообщения") }
}
