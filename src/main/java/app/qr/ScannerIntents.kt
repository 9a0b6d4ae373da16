package app.qr

import android.content.Context
import android.content.Intent
import app.dispatch.j_2
import app.compose.content.z2_2
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity

object ScannerIntents {

    @JvmField
    val firstComposable = j_2(z2_2(21), false, 715627643)

    @JvmField
    val secondComposable = j_2(z2_2(22), false, -1215803429)

    /** The icon button's content of app.calendar.ScreenComposables variant 6: the sources give no icon, so the same placeholder as app.files.BrowserScreens.contentLambda. */
    @JvmField
    val fallbackLazy: @androidx.compose.runtime.Composable () -> Unit = app.files.BrowserScreens.contentLambda

    /**
     * Explicit intent, so only the scanner activity in this app can receive it.
     */
    @JvmStatic
    fun createScannerIntent(context: Context): Intent =
        Intent(context, F7QrScannerActivity::class.java)
}
