@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i4

/** Compose UI's AndroidPlatformTextInputSession (internal there). */
internal typealias q0 = androidx.compose.ui.platform.AndroidPlatformTextInputSession
