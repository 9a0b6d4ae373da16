package app.ui7

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import disposables.DisposableHandle
import ru.pelrotra.talk.models.json.status.StatusType
import ru.torvanex.pelrotra.mobile.R

/**
 * The account menu's online status picker (ShowStatusAction kind 0): one row per status, each a
 * StatusClickListener, the current one marked; a pick is sent to the server and the dialog closes.
 */
class ItemKeyGetter : StatusDialog() {
    @JvmField
    val disposables = ArrayList<DisposableHandle>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        listOf("В сети", "Не беспокоить", "Занят", "Нет на месте", "Невидимка").forEachIndexed { kind, label ->
            val current = currentStatus?.status == StatusType.entries[kind].string
            rows.addView(TextView(requireContext()).apply {
                text = if (current) "✓ $label" else label
                setPadding(48, 32, 48, 32)
                setOnClickListener(StatusClickListener(this@ItemKeyGetter, kind))
            })
        }
        return AlertDialog.Builder(requireContext()).setTitle(R.string.online_status).setView(rows).create()
    }

    fun setStatus(type: StatusType) {
        send(getNcApi().setStatusType(getCredentials(), statusUrl("/status"), type.string))
        currentStatus?.status = type.string
        dismiss()
    }

    /** The status was set on the server: the dialog is done. */
    fun onStatusUpdated() = dismiss()

    override fun onStop() {
        disposables.forEach { it.dispose() }
        disposables.clear()
        super.onStop()
    }

    companion object {
        @JvmField
        val TAG: String = ItemKeyGetter::class.java.simpleName
    }
}
