package app.calendar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ru.torvanex.pelrotra.mobile.R

/** The repeat-end menu's item texts (EventMenuContent.AddMenuContent, FilterResetAction kinds 0 to 2): the cached "Никогда", "До даты" and "После N повторений". */
object AddMenuTexts {
    val firstItem: @Composable () -> Unit = { cachedLambdaAa.invoke(currentComposer, 0) }
    val secondItem: @Composable () -> Unit = { cachedLambdaBb.invoke(currentComposer, 0) }
    val thirdItem: @Composable () -> Unit = { cachedLambdaCc.invoke(currentComposer, 0) }
}

/** The QR scanner's torch button label (EventMenuContent.ScannerTopBarActions, FilterResetAction kind 4): what a tap does next. */
@Composable
fun ScannerActionIcon(torchOn: MutableState<Boolean>) {
    Text(
        stringResource(if (torchOn.value) R.string.qr_scan_torch_off else R.string.qr_scan_torch_on),
        color = Color.White,
        style = MaterialTheme.typography.labelLarge,
    )
}
