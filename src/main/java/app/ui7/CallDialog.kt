package app.ui7

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import app.call.CallDialogClickListener
import ru.pelrotra.talk.activities.CallActivity
import ru.torvanex.pelrotra.mobile.R

/**
 * The call screen's dialogs, by kind: 0 the audio output choice (AudioRouteClickListener routes:
 * 0 Bluetooth, 1 speaker, 2 earpiece), 1 asks before starting a recording, 2 before stopping one
 * (CallDialogClickListener 2 stops; cancelling a start posts RecordingEvent(false), its kind 3).
 * The dialog is built on the first show() and reused.
 */
class CallDialog(@JvmField val activity: Activity, private val kind: Int) {
    private var dialog: Dialog? = null

    fun show() {
        (dialog ?: build().also { dialog = it }).show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun build(): Dialog {
        val call = activity as CallActivity
        val builder = AlertDialog.Builder(activity)
        return when (kind) {
            0 -> builder.setTitle(R.string.audio_output_title)
                .setItems(arrayOf(activity.getString(R.string.audio_output_bluetooth), activity.getString(R.string.audio_output_speaker),
                    activity.getString(R.string.audio_output_earpiece))) { _, which -> AudioRouteClickListener(this, which).onClick(null) }
            1 -> builder.setTitle(R.string.record_start_title).setMessage(R.string.record_start_description)
                .setPositiveButton(R.string.record_start_confirm) { _, _ -> call.callRecordingViewModel!!.startRecording() }
                .setNegativeButton(R.string.record_cancel, CallDialogClickListener(call, 3))
            else -> builder.setTitle(R.string.record_stop_title).setMessage(R.string.record_stop_description)
                .setPositiveButton(R.string.record_stop_confirm, CallDialogClickListener(call, 2))
                .setNegativeButton(R.string.record_cancel, null)
        }.create()
    }
}
