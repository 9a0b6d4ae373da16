package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Runs [onTap] when the element is tapped. */
fun Modifier.tappable(onTap: () -> Unit): Modifier = clickable(onClick = onTap)
