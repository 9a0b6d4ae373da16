/*
 * Callback on the office editor activity whose kind picks the result: 0 returns the activity's
 * current WebView, and any other value finishes the activity and returns Unit.
 */
package app.chat4;

import dm.Action;

import kotlin.Unit;

import ru.torvanex.pelrotra.mobile.OfficeEditorActivity;

public final class OfficeEditorCallback implements Action {
    public final int kind;
    public final OfficeEditorActivity activity;

    public OfficeEditorCallback(OfficeEditorActivity officeEditorActivity, int i) {
        this.kind = i;
        this.activity = officeEditorActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        int i = this.kind;
        OfficeEditorActivity officeEditorActivity = this.activity;
        switch (i) {
            case 0:
                // The field is read at each call, so the caller gets whichever WebView the
                // activity holds at that moment, which can be null.
                return officeEditorActivity.webView;
            case 1:
                int i2 = OfficeEditorActivity.INITIAL_STATE;
                officeEditorActivity.finish();
                break;
            default:
                int i3 = OfficeEditorActivity.INITIAL_STATE;
                officeEditorActivity.finish();
                break;
        }
        return unit;
    }
}
