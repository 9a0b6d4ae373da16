package talk

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts the Talk screen's camera picker (k1.b_2 case 10): [launch] makes the capture's target with [newTarget],
 * keeps it in [pendingUri] until the result comes, and hands it to [launcher].
 */
class PickerLauncher(private val launcher: ActivityResultLauncher<Uri>, private val newTarget: () -> Uri) {
    var pendingUri: Uri? = null

    fun launch() {
        val target = newTarget()
        pendingUri = target
        launcher.launch(target)
    }
}
