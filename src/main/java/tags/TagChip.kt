package tags

import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.functions.Action

/** An entered tag as a chip (app.board.ModuleContentCallback kind 1); a click runs onClick, which removes it. */
@Composable
fun TagChip(tag: String, onClick: Action) {
    InputChip(selected = false, onClick = { onClick.a() }, label = { Text(tag) })
}
