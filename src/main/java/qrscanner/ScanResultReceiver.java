/*
 * Serves as the scanner activity's camera callback, calling restartPreview on its s field once the
 * camera is ready. finishWithError logs the message and ends the activity as cancelled.
 */
package qrscanner;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.blikoon.qrcodescanner.QrCodeActivity;

import qrcamera.ScanCallback;

public final class ScanResultReceiver implements ScanCallback {

    public final QrCodeActivity activity;

    public ScanResultReceiver(final QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraReady() {
        if (activity.s != null) {
            activity.s.restartPreview();
        }
    }

    public final void finishWithError(final String errorMessage) {
        Log.d("QRScannerQRCodeActivity", "Something went wrong decoding the image :".concat(errorMessage));
        final Intent returnIntent = new Intent();
        // The error text travels back in the result intent under this extra key, so the caller can
        // read it from the cancelled result.
        returnIntent.putExtra("com.blikoon.qrcodescanner.error_decoding_image", errorMessage);
        activity.setResult(Activity.RESULT_CANCELED, returnIntent);
        activity.finish();
    }
}
