package f7

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * androidx.activity's ActivityResultContracts under their merged R8 name; the kind picks the
 * contract: 1 is GetContent (a mime type in, a Uri out), 5 is RequestMultiplePermissions.
 */
@Suppress("UNCHECKED_CAST")
class g0_2(kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract = (if (kind == 5) ActivityResultContracts.RequestMultiplePermissions()
        else ActivityResultContracts.GetContent()) as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?) = contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
