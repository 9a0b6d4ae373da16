package e5

/** Compose ui-unit LayoutDirection under its R8 name. */
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
