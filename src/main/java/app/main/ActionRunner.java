/*
 * Zero-argument action that calls m3.x_2.a on the stored receiver and returns kotlin.Unit; every
 * variant value takes this same path.
 */
package app.main;

public final class ActionRunner implements dm.a_2 {
    public final int variant;
    public final m3.x_2 receiver;

    public ActionRunner(m3.x_2 focusRequester, int i) {
        this.variant = i;
        this.receiver = focusRequester;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                m3.x_2.a(this.receiver);
                return kotlin.Unit.INSTANCE;
            default:
                m3.x_2.a(this.receiver);
                return kotlin.Unit.INSTANCE;
        }
    }
}
