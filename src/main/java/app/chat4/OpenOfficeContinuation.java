/*
 * Resumption state for the suspending OfficeEditorActivity.loadCookies call: it stores the resumed
 * result and re-enters loadCookies with itself as the continuation.
 */
package app.chat4;

import vl.ContinuationImpl;

import ru.torvanex.pelrotra.mobile.OfficeEditorActivity;

public final class OpenOfficeContinuation extends ContinuationImpl {
    public final OfficeEditorActivity activity;
    public int label;
    public String path;
    public Object result;

    public OpenOfficeContinuation(OfficeEditorActivity officeEditorActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = officeEditorActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks this as a resumed call, so loadCookies can tell
        // resumption apart from a fresh start.
        this.label |= Integer.MIN_VALUE;
        return OfficeEditorActivity.loadCookies(this.activity, null, this);
    }
}
