/*
 * Starts a browser QR scan: it launches the scanner intent when camera permission is already
 * granted, and otherwise requests that permission through the second launcher.
 */
package app.main

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.qr.ScannerIntents

class BrowserQrScanLauncher(
    val context: Context,
    val qrScannerLauncher: ManagedActivityResultLauncher<Intent, *>,
    val cameraPermissionLauncher: ManagedActivityResultLauncher<String, *>,
    val isScanningBrowserQr: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Ignores calls while a scan is marked in progress, so repeated taps cannot stack
        // scanners; nothing here sets that flag.
        if (isScanningBrowserQr.value) {
            return
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            qrScannerLauncher.launch(ScannerIntents.createScannerIntent(context))
        } else {
            cameraPermissionLauncher.launch("android.permission.CAMERA")
        }
    }
}
