package app.qr

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch.j_2
import app.compose.content.z2_2
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity

object ScannerIntents {

    @JvmField
    val firstComposable = j_2(z2_2(21), false, 715627643)

    @JvmField
    val secondComposable = j_2(z2_2(22), false, -1215803429)

    /** The icon button's content of app.calendar.ScreenComposables variant 6: the sources give no icon, so a plain solid square in the button's content colour (which follows its state). */
    @JvmField
    val fallbackLazy: @androidx.compose.runtime.Composable () -> Unit = { Box(Modifier.size(24.dp).background(LocalContentColor.current)) }

    /**
     * Explicit intent, so only the scanner activity in this app can receive it.
     */
    @JvmStatic
    fun createScannerIntent(context: Context): Intent =
        Intent(context, F7QrScannerActivity::class.java)
}
