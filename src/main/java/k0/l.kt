package k0

import android.app.Activity
import android.content.Intent
import app.files.FileItem
import ru.torvanex.pelrotra.feature.mail.MailFilesPickerActivity

/**
 * Kind 4 (FilesPickerLambda's picked callback): returns the picked cloud file to the activity's
 * caller, under the keys its reader (app.calendar.ActionLambda kind 9) takes, and finishes the picker.
 */
class l(@JvmField val kind: Int, @JvmField val activity: MailFilesPickerActivity) : dm.c_2 {
    override fun invoke(picked: Any?): Any? {
        val file = picked as FileItem
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("result_path", file.relativePath).putExtra("result_name", file.name)
                .putExtra("result_mime", file.mimeType).putExtra("result_size", file.size ?: 0L),
        )
        activity.finish()
        return Unit
    }
}
