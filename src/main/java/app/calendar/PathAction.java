/*
 * Passes a string to a callback: variant 0 passes the part of the text after its last '/', and
 * every other variant passes the text unchanged.
 */
package app.calendar;

import functions.Action;
import functions.ValueCallback2;
import kotlin.Unit;
import mm.StringUtils;

public final class PathAction implements Action {
    public final int variant;

    public final dm.c_2 callback;

    public final String text;

    public PathAction(int i, dm.c_2 value_callback2, String str) {
        this.variant = i;
        this.callback = value_callback2;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        String strSubstringAfterLast;
        switch (this.variant) {
            case 0:
                // The third argument, "", is the value given for text that has no '/'.
                strSubstringAfterLast = StringUtils.substringAfterLast(this.text, '/', "");
                this.callback.invoke(strSubstringAfterLast);
                break;
            default:
                strSubstringAfterLast = this.text;
                this.callback.invoke(strSubstringAfterLast);
                break;
        }
        return Unit.INSTANCE;
    }
}
