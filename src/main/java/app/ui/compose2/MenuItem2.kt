package app.ui.compose2

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Equality covers every field, so changing selected yields an unequal item.
 */
public data class F7AppMenuItem(
    val label: String,
    val iconUrl: String,
    val selected: Boolean,
    val externalUrl: String? = null,
    val localIcon: ImageVector? = null
)

/** The search overlay's name for a menu entry. */
typealias MenuItem = F7AppMenuItem

/** The menu handler's name for a menu entry. */
typealias MenuItem2 = F7AppMenuItem
