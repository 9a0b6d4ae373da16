@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k1

import androidx.compose.foundation.PlatformMagnifierFactory

/** Compose foundation's PlatformMagnifierFactory (internal there); the bridge step makes the real one extend it: a canUpdateZoom. */
interface q1_2 {
    fun a(): Boolean = (this as PlatformMagnifierFactory).canUpdateZoom
}
