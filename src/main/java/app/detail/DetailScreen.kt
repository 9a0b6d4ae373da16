package app.detail

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.screen.ScreenHost

/** The detail screen's view model: the status line that its actions and results set. */
class DetailViewModel : ViewModel() {
    val status = mutableStateOf("")
}

/** The main section's result callback (kind 6): a launcher's result becomes the status line. */
class DetailCallback(private val viewModel: DetailViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.status.value = result?.toString() ?: ""
    }
}

/** The detail screen's header: the shown item's name (last path segment) and address. */
@Composable
fun DetailHeader(uri: Uri) {
    Text(uri.lastPathSegment ?: uri.toString(), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
    Text(uri.toString(), style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp))
}

/** The main section: the close action of the host; the launchers' results go to [callback]. */
@Composable
fun DetailMainSection(
    host: ScreenHost,
    callback: (Any?) -> Unit,
    first: ActivityResultLauncher<*>,
    second: ActivityResultLauncher<*>,
    third: ActivityResultLauncher<*>,
    action: () -> Unit,
    uri: Uri?,
) {
    TextButton(onClick = { action(); host.close() }, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Закрыть") }
}

/** What this section lists is not in the sources: it shows nothing. */
@Composable
fun DetailInfoSection(viewModel: DetailViewModel) {
}

/** What this section launches is not in the sources: it shows nothing. */
@Composable
fun DetailLauncherSection(launcher: ManagedActivityResultLauncher<*, *>, context: Context, viewModel: DetailViewModel) {
}

/** The status line of the screen's last action. */
@Composable
fun DetailStatusSection(viewModel: DetailViewModel) {
    val status = viewModel.status.value
    if (status.isNotEmpty()) Text(status, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(16.dp))
}

/** What this section shows is not in the sources: it shows nothing. */
@Composable
fun DetailFooterSection(viewModel: DetailViewModel, context: Context) {
}
