package r7

import java.lang.ref.WeakReference

/** media3 NetworkTypeObserver's listener registration under its R8 name: a the listener (weakly held), c the observer. */
class o_2(@JvmField val a: WeakReference<*>, @JvmField val c: Observer) {
    /** The observer; b() is its current network type. */
    fun interface Observer {
        fun b(): Int
    }
}
