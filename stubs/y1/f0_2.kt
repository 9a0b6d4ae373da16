@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y1

/** Compose foundation's KeyCommand under its R8 name (internal there; 1.9 has the 49 entries the code's ordinals name). */
internal typealias f0_2 = androidx.compose.foundation.text.KeyCommand
