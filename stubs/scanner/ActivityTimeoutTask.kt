package scanner

import android.app.Activity

/** ZXing's InactivityTimer finish listener (the QR scanner library's copy): closes the scanner screen when it has been idle too long. */
class ActivityTimeoutTask(private val activity: Activity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
