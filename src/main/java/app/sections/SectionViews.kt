@file:JvmName("SectionViews")
package app.sections

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.items.SectionItem

/** A section's row (SectionLambda): the item's title, dimmed when not [enabled]. */
@Composable
fun SectionRow(item: SectionItem, enabled: Boolean) {
    Text(item.title, color = if (enabled) LocalContentColor.current else LocalContentColor.current.copy(alpha = 0.38f))
}
