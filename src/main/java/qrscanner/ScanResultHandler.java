/*
 * Turns decode messages into feedback on the scanner activity: decoded text appears in an alert
 * dialog with a dismissing confirm button, and failures go to the error consumer's static routine.
 * Both fields must be set before any message arrives.
 */
package qrscanner;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.blikoon.qrcodescanner.QrCodeActivity;

import qrdecode.DecodeResult;

import java.lang.ref.WeakReference;

import parcel.ErrorConsumer;

import ru.torvanex.pelrotra.mobile.R;

public final class ScanResultHandler extends Handler {

    public WeakReference activityRef;
    public ErrorConsumer scanner;

    @Override
    public final void handleMessage(final Message m) {
        final ErrorConsumer scanner = this.scanner;
        final WeakReference activityRef = this.activityRef;
        // The weak reference may already be cleared, so activity can be null here and is passed on
        // unchanged to the failure routine.
        QrCodeActivity activity = (QrCodeActivity) activityRef.get();
        // 1: decoding finished, 2: decoding failed
        switch (m.what) {
            case 1:
                final DecodeResult obj = (DecodeResult)m.obj;
                // A null payload on message 1 counts as a failure, and no dialog is built once the
                // activity is gone or finishing.
                if (obj == null) {
                    scanner.getClass();
                    ErrorConsumer.showDecodeFailure(activity);
                } else if (activity != null && !activity.isFinishing()) {
                    final String text = obj.text;
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.qr_code_notification)
                            .setMessage(text)
                            .setPositiveButton(R.string.qr_code_positive_button_confirm, new DismissClickListener(0)).show();
                }
                break;
            case 2:
                scanner.getClass();
                ErrorConsumer.showDecodeFailure(activity);
                break;
        }
        super.handleMessage(m);
    }
}
