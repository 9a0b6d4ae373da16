/*
 * Reacts to a boolean result: on true it launches the intent from
 * ScannerIntents.createScannerIntent through the stored launcher, and on false it does nothing.
 */
package app.main;

import android.content.Context;

import app.qr.ScannerIntents;

import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity;

public final class QrPermissionHandler implements dm.c_2 {
    public final int kind;
    public final d.j_2 launcher;
    public final Context context;

    public QrPermissionHandler(d.j_2 launcher, Context context, int i) {
        this.kind = i;
        this.launcher = launcher;
        this.context = context;
    }

    /**
     * Both kinds behave the same. The argument is cast to Boolean and unboxed, so a null or
     * non-Boolean argument throws instead of being treated as false.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    int i = F7QrScannerActivity.INITIAL_STATE;
                    this.launcher.O(ScannerIntents.createScannerIntent(this.context));
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    int i2 = F7QrScannerActivity.INITIAL_STATE;
                    this.launcher.O(ScannerIntents.createScannerIntent(this.context));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
