/*
 * Declares two Context-based queries returning ints, one taking a boolean flag.
 */
package app.lockscreen;

import android.content.Context;

public interface ContextCheck {
    int getState(Context context);
    int checkFlag(Context context, boolean flag);
}
