/*
 * Dismisses a dialog on a button click when the integer mode fixed at construction is 0, 1 or 2;
 * any other mode leaves the dialog open.
 */
package qrscanner;

import android.content.DialogInterface;

import dialogs.DialogOptions;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DismissClickListener(final int mode) {
        this.mode = mode;
    }

    // Mode 3 leaves the dialog untouched on click.
    public DismissClickListener(final DialogOptions options) {
        this.mode = 3;
    }

    private void handleButton(final DialogInterface d, final int which) {
    }

    @Override
    public final void onClick(final DialogInterface d, final int which) {
        // Negative or larger modes reach the default branch, so the click has no effect.
        switch (mode) {
            case 0:
                d.dismiss();
                break;
            case 1:
                d.dismiss();
                break;
            case 2:
                d.dismiss();
                break;
            default:
                break;
        }
    }
}
