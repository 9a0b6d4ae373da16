package dialogs

import android.app.Dialog
import android.content.Context
import disposables.DisposableHandle

/**
 * The dialog where the user sets their online status; chat.callbacks.CallbackHolder type 4 observes
 * its set-status call, keeping the call's handle in [disposables] until the dialog closes.
 */
class SetStatusDialog(context: Context) : Dialog(context) {
    @JvmField
    val disposables = ArrayList<DisposableHandle>()

    /** The status was set on the server: the dialog is done. */
    fun onStatusUpdated() = dismiss()

    override fun onStop() {
        disposables.forEach { it.dispose() }
        disposables.clear()
        super.onStop()
    }

    companion object {
        const val TAG = "SetStatusDialog"
    }
}
