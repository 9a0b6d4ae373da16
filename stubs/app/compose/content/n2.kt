package app.compose.content

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A padding modifier of the given size in dp. */
fun n2(size: Int): Modifier = Modifier.padding(size.dp)
