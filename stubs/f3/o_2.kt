package f3

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Compose runtime's global snapshot state under its R8 names (internal there): c the global lock, j the global
 * snapshot, a() sendApplyNotifications. The library keeps the modified set private, so j.h only says changes may be
 * pending and a() checks them itself.
 */
object o_2 {
    @JvmField val c = Any()

    @JvmField val j = Global()

    @JvmStatic
    fun a() = Snapshot.sendApplyNotifications()

    class Global {
        @JvmField val h: Modified? = Modified()
    }

    class Modified {
        fun h(): Boolean = true
    }
}
