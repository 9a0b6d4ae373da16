package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Runs [onTap] when the element is tapped. */
fun Modifier.tappable(onTap: () -> Unit): Modifier = clickable(onClick = onTap)

object ModifierExtensions {
    /** [tappable] as the Java-form callers name it; the flag and the defaults mask change nothing. */
    @JvmStatic
    fun clickableArea(modifier: Modifier, onTap: () -> Unit, enabled: Boolean, mask: Int): Modifier = modifier.tappable(onTap)
}
