package app.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.state.ContactCallback

/** The contacts screen's top bar: the search text in search mode, a progress line while loading. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactsTopBar(
    controller: ContactCallback, modeState: State<Boolean>, textState: State<String>,
    actionsState: State<Boolean>, loadingState: State<Boolean>, itemsState: State<List<*>>,
) {
    TopAppBar(title = { Text(if (modeState.value) textState.value else "Контакты") })
    if (loadingState.value) LinearProgressIndicator()
}
