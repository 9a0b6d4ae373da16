package app.icons.actions

import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons' lazily built Outlined.Close vector (its backing field). */
object CloseIconCache {
    var icon: ImageVector? = null
}
