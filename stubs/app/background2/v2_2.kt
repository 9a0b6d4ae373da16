package app.background2

/** Compose ui WindowInfo. */
typealias v2_2 = androidx.compose.ui.platform.WindowInfo
