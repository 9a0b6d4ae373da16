@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kb

import android.content.Context
import android.os.PowerManager
import androidx.work.impl.Processor
import androidx.work.impl.utils.newWakeLock

/** WorkManager's WakeLocks as the Processor calls it: a(context) its foreground wake lock, under the Processor's own tag. */
object l {
    private val foregroundTag = Processor::class.java.getDeclaredField("FOREGROUND_WAKELOCK_TAG")
        .apply { isAccessible = true }.get(null) as String

    @JvmStatic
    fun a(context: Context): PowerManager.WakeLock = newWakeLock(context, foregroundTag)
}
