package activityresult

import androidx.activity.result.ActivityResultCallback

/** androidx.activity's ActivityResultCallback for a permissions request, under its invented name. */
interface ResultCallback : ActivityResultCallback<Map<String, Boolean>> {
    fun onResultReceived(result: Any?)

    override fun onActivityResult(result: Map<String, Boolean>) = onResultReceived(result)
}
