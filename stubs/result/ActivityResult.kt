package result

import androidx.activity.result.ActivityResultCallback

/** androidx.activity's ActivityResult under an invented name. */
typealias ActivityResult = androidx.activity.result.ActivityResult

/** androidx.activity's ActivityResultCallback under an invented name: onAuthResult is onActivityResult. */
interface AuthResultCallback : ActivityResultCallback<Any?> {
    fun onAuthResult(t: Any?)

    override fun onActivityResult(result: Any?) = onAuthResult(result)
}
