/*
 * Handles a button press in a call dialog by the selector given at construction, ignoring which
 * dialog or button it was. Selectors 0 and 1 set callConfirmed before joining or hanging up.
 * Selectors 2 and 3 act on the recording view model, and any other value opens the system
 * app-details settings.
 */
package app.call

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.recording.RecordingEvent
import ru.pelrotra.talk.activities.CallActivity

class CallDialogClickListener(
    val activity: CallActivity,
    val selector: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (selector) {
            0 -> {
                activity.callConfirmed = true
                activity.joinCall()
            }
            1 -> {
                activity.callConfirmed = false
                activity.hangup(true, false)
            }
            2 -> activity.callRecordingViewModel!!.stopRecording()
            3 -> activity.callRecordingViewModel!!.viewState
                .k(RecordingEvent(false))
            else -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The URI names this app's package, for example package:<package name>.
                val uri = Uri.fromParts("package", activity.getPackageName(), null)
                intent.setData(uri)
                activity.startActivity(intent)
            }
        }
    }
}
