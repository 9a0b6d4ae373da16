package app.chat.pinned

/** Compose foundation ScrollScope under its R8 name (the scroll block's receiver). */
typealias j2_2 = androidx.compose.foundation.gestures.ScrollScope
