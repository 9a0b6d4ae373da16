package k1

import android.view.ViewConfiguration

/** Compose foundation's clickable constants: a = TapIndicationDelay (the platform tap timeout, ms). */
object z_2 {
    @JvmField
    val a: Long = ViewConfiguration.getTapTimeout().toLong()
}
