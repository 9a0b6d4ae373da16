@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f3

import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl

/**
 * Compose runtime's StateObjectImpl (internal in the library) under its R8 name; build/bridge.txt puts it on the
 * real class. u is isReadIn, v recordReadIn, each with the reader kind's mask (1 composition, 4 snapshot flow).
 */
interface b0_2 {
    fun u(kind: Int): Boolean = (this as StateObjectImpl).isReadIn(ReaderKind(kind))

    fun v(kind: Int) = (this as StateObjectImpl).recordReadIn(ReaderKind(kind))
}
