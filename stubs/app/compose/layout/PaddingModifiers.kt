package app.compose.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose foundation's Modifier.padding(all) with the padding in dp. */
object PaddingModifiers {
    fun padding(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)
}
