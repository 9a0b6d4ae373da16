package app.icons.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/** Material icons' lazily built AutoMirrored.Outlined.ArrowBack vector (its backing field). */
object NavigationIconCache {
    var arrowBack: ImageVector? = null
}
