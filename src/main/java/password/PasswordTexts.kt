package password

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R

/** The texts of the set-password dialog's field and buttons (ScreenLambda's last branch). */
object PasswordTexts {
    /** The field has no label text of its own (the dialog's title names it). */
    @JvmField
    val label: Any? = null

    @JvmField
    val confirmLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save)) }

    @JvmField
    val alternativeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.nc_remove_password)) }

    @JvmField
    val dismissLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.nc_cancel)) }
}
