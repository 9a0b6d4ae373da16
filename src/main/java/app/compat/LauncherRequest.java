/*
 * Immutable holder for a request code, a flags int and a ValueCallback2, all set once in the
 * constructor.
 */
package app.compat;

import dm.ValueCallback2;

public final class LauncherRequest {
    public final int requestCode;
    public final int flags;
    public final ValueCallback2 callback;

    public LauncherRequest(int requestCode, int flags, ValueCallback2 callback) {
        this.requestCode = requestCode;
        this.flags = flags;
        this.callback = callback;
    }
}
