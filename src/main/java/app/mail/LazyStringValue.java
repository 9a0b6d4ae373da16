/*
 * Action that defers resolving f$0 until run is called and returns whatever
 * ComposeHelpers.resolveString gives for it. All four $r8$classId cases make the identical call,
 * so the result does not depend on the id.
 */
package app.mail;

import callbacks.Action;

import runtime.ComposeHelpers;

public final class LazyStringValue implements Action {
    public final int $r8$classId;
    public final String f$0;

    public LazyStringValue(String str, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
    }

    @Override
    public final Object run() {
        switch (this.$r8$classId) {
            case 0:
                return ComposeHelpers.resolveString(this.f$0);
            case 1:
                return ComposeHelpers.resolveString(this.f$0);
            case 2:
                return ComposeHelpers.resolveString(this.f$0);
            default:
                return ComposeHelpers.resolveString(this.f$0);
        }
    }
}
