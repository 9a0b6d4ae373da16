package k0

import android.app.Activity
import android.content.Intent
import ru.torvanex.pelrotra.feature.mail.MailFilesPickerActivity

/**
 * Kind 4 (FilesPickerLambda's picked callback): returns the picked file to the activity's caller
 * and finishes the picker.
 */
class l(@JvmField val kind: Int, @JvmField val activity: MailFilesPickerActivity) : dm.c_2 {
    override fun invoke(picked: Any?): Any? {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("result", picked?.toString()))
        activity.finish()
        return pl.a0_2.a
    }
}
