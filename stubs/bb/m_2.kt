package bb

import android.app.Notification
import androidx.work.ForegroundInfo

/** WorkManager's ForegroundInfo under its R8 name (build/bridge.txt puts it on the real class): a the notification id, b the service type, c the notification. */
interface m_2 {
    val a: Int get() = (this as ForegroundInfo).notificationId

    val b: Int get() = (this as ForegroundInfo).foregroundServiceType

    val c: Notification get() = (this as ForegroundInfo).notification
}
