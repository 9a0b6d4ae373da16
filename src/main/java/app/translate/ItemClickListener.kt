/*
 * Handles a list-item click according to mode. Modes 0 and 1 pick a language in TranslateActivity
 * and request a translation; any other mode picks a notification level in ConversationInfoActivity
 * and saves it. owner and payload are cast to the types each mode needs, so a mismatched pairing
 * throws ClassCastException on the click.
 */
package app.translate

import android.util.Log
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.lifecycleScope

import activities.BaseActivity

import com.google.android.material.textfield.MaterialAutoCompleteTextView

import kotlinx.coroutines.launch

import ru.pelrotra.talk.conversationinfo.ConversationInfoActivity
import ru.pelrotra.talk.translate.ui.TranslateActivity
import ru.torvanex.pelrotra.mobile.R

import storage.StorageModule

class ItemClickListener(
    private val owner: BaseActivity,
    private val payload: Any?,
    private val mode: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(view: AdapterView<*>, view1: View?, i: Int, l: Long) {
        when (mode) {
            0 -> {
                val activity = owner as TranslateActivity
                val callback = payload as String
                val selected = activity.getLanguageCode(view.getItemAtPosition(i).toString())
                val target = activity.getLanguageCode(
                    (activity.binding.fromLanguageInput as MaterialAutoCompleteTextView).text.toString()
                )
                // Mode 0 passes the from-field language first and the clicked language second;
                // mode 1 does the opposite, clicked language first and the to-field language
                // second.
                activity.viewModel.translate(target, selected, callback)
            }
            1 -> {
                val activity = owner as TranslateActivity
                val callback = payload as String
                val source = activity.getLanguageCode(view.getItemAtPosition(i).toString())
                val target = activity.getLanguageCode(
                    (activity.binding.toLanguageInput as MaterialAutoCompleteTextView).text.toString()
                )
                activity.viewModel.translate(source, target, callback)
            }
            else -> {
                // mode 2: выбор уровня уведомлений
                val activity = owner as ConversationInfoActivity
                val module = payload as StorageModule
                // Position i indexes the entry-values array directly, so the list must follow that
                // array's order; a position past its end throws.
                val levelValue =
                    activity.resources.getStringArray(
                        R.array.message_notification_levels_entry_values
                    )[i]

                Log.i("ConversationInfoActivity", "saved $levelValue to module from $i")
                // The suspend save is launched in the activity's lifecycleScope, so the click
                // returns at once and the save is cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    module.saveNotificationLevel(levelValue)
                }
            }
        }
    }
}
