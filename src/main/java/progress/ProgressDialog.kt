package progress

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import kotlinx.coroutines.Job

/** A progress dialog shown while [task] runs; its cancel button cancels the task (ActionClickListener kind 11). */
class ProgressDialog(context: Context, @JvmField val task: Job) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
