/*
 * Handles taps in TranslateActivity according to mode: mode 0 calls activity.a().b(), and any
 * other mode copies the translated text to the clipboard.
 */
package app.translate

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView

import ru.pelrotra.talk.translate.ui.TranslateActivity
import ru.torvanex.pelrotra.mobile.R

class TranslateClickListener(
    private val activity: TranslateActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.a().b()
            }
            else -> {
                // mode 1: скопировать результат
                val clipboard =
                    activity.getSystemService("clipboard") as ClipboardManager
                // The label is the app product name, or null when resources is null; a null
                // translated text is passed through as is to newPlainText.
                val label = activity.resources?.getString(R.string.nc_app_product_name)
                val text = (activity.binding.translatedText as TextView).text?.toString()
                clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
            }
        }
    }
}
