package graphics

/** A Material icon's cached vector. */
typealias IconImage = androidx.compose.ui.graphics.vector.ImageVector
