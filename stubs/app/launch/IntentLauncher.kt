package app.launch

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** An activity-result launcher of intents under an invented name: setTargetState(intent) is launch(intent). */
class IntentLauncher(private val real: ActivityResultLauncher<Intent>) {
    fun setTargetState(intent: Intent) = real.launch(intent)
}
