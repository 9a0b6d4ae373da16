package app.board

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** A user's profile: the name shown and the address. */
class ProfileState(@JvmField val displayName: String, @JvmField val email: String?)

/** The profile screen, for compiled callers that pass their composer. */
object ProfileScreen {
    /** The name and address, and a button that calls [onClick]. */
    @JvmStatic
    fun ProfileContent(state: ProfileState, onClick: dm.a_2, composer: Composer, changed: Int) = composeWith(composer) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = state.displayName, style = MaterialTheme.typography.titleLarge)
            state.email?.let { Text(text = it) }
            TextButton(onClick = { onClick.invoke() }) { Text(text = "Открыть") }
        }
    }
}
