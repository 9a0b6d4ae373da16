package app.avatar

import android.view.View
import androidx.work.WorkInfo

/**
 * Shows a file's background work (StateUpdateAction kinds 0 and 1) on its ProgressUi: the file
 * name with the progress bar while the work runs, the preview once it has succeeded.
 */
class AppColors {
    fun update(name: String, type: String, work: bb.i0_2, ui: ProgressUi, flag: Boolean) {
        val running = !work.info.state.isFinished
        ui.progressBar?.visibility = if (running) View.VISIBLE else View.GONE
        ui.messageText?.text = name
        ui.messageText?.visibility = if (running) View.VISIBLE else View.GONE
        ui.previewImage.visibility = if (work.info.state == WorkInfo.State.SUCCEEDED) View.VISIBLE else View.INVISIBLE
    }
}
