package i4

/** Compose UI's UriHandler under its R8 name. */
typealias x0_2 = androidx.compose.ui.platform.UriHandler
