package uikit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A screen that loads from the server: a progress indicator while [loading], else [content]; an
 * [error] shows above it with a retry button when [onRetry] is given. [title] and [actions] are
 * not given by any caller.
 */
fun ScreenLayout(
    modifier: Modifier,
    loading: Boolean,
    error: String?,
    title: String?,
    onRetry: (() -> Unit)?,
    actions: Any?,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val body: @Composable () -> Unit = {
        Column(modifier.fillMaxSize()) {
            if (error != null) {
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(error, color = MaterialTheme.colorScheme.error)
                    if (onRetry != null) {
                        TextButton(onClick = onRetry) { Text("\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c") }
                    }
                }
            }
            if (loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                // The content takes the column as its scope (ScreenLambda kind 7 weights its list in it).
                (content as b3.j_2).b(this, currentComposer, 0)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
