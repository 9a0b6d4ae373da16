@file:JvmName("DiagnoseUi")
package app.ui.diagnose

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R

/** The diagnose screen's state; ComposableLambdaWrapper only passes it on. */
class DiagnoseState

/**
 * The diagnose screen (ComposableLambdaWrapper case 1): its title and, when [isVisible], the push
 * test button, enabled by [isEnabled], running [onClick].
 */
@Composable
fun DiagnoseScreen(isEnabled: Boolean, isVisible: Boolean, context: Context, state: DiagnoseState, onClick: () -> Unit) {
    Column {
        Text(stringResource(R.string.nc_settings_diagnose_title))
        if (isVisible) {
            Button(onClick = onClick, enabled = isEnabled) { Text(stringResource(R.string.nc_test_push_button)) }
        }
    }
}
