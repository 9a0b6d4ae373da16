// Stand-in for the blikoon QrCodeScanner library (com.blikoon.qrcodescanner, not served by the registry): no camera scanning.
package com.blikoon.qrcodescanner;

import android.app.Activity;

/** The library's scanner screen; it returns the decoded text or an error extra. */
public class QrCodeActivity extends Activity {
    /** The running scan (camera preview and decoder); null until the camera is open. */
    public Scan s;

    /** Controls the running scan. */
    public interface Scan {
        void restartPreview();

        void stop();
    }
}
