@file:JvmName("MailTextUtils")
package app.ui.diagnose

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import ru.torvanex.pelrotra.mobile.R

/**
 * The push check of the diagnose screen (restarted by DiagnoseContentLambda): while [flag2] its button, enabled
 * by [flag1], runs [onRetry]; [first] shows the check running; while [second] the results ([composeState]'s
 * text, [status]) stand in a dialog that [onCancel] closes.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DiagnoseScreen(
    composeState: State<*>, first: Boolean, second: Boolean, status: EmojiPageView?, onRetry: dm.a_2,
    onCancel: dm.a_2, flag1: Boolean, flag2: Boolean
) {
    Column {
        if (flag2) Button(onClick = { onRetry.a() }, enabled = flag1) { Text(stringResource(R.string.nc_test_push_button)) }
        if (first) CircularProgressIndicator()
    }
    if (second) {
        val context = LocalContext.current
        Dialog(onDismissRequest = { onCancel.a() }) {
            (DiagnoseResultLambda(onCancel, composeState.value.toString(), context, status, 0) as (Composer, Int) -> Any?)
                .invoke(currentComposer, 0)
        }
    }
}

/** The results' actions (DiagnoseResultLambda): copy [text] to the clipboard, and close, which runs [action]. */
@Composable
fun ResultActions(action: dm.a_2, text: String, context: Context) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = {
            val clipboard = context.getSystemService(ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.nc_test_results), text))
        }) { Text(stringResource(R.string.nc_common_copy)) }
        TextButton(onClick = { action.a() }) { Text(stringResource(R.string.close)) }
    }
}
