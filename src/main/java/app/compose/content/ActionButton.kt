package app.compose.content

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A round icon button: runs [onClick] when tapped and shows [content] centred. */
@Composable
fun ActionButton(onClick: dm.a_2, modifier: Modifier, content: @Composable () -> Unit) {
    IconButton(onClick = { onClick.invoke() }, modifier = modifier, content = content)
}
