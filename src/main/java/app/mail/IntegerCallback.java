/*
 * Action that passes the captured message's id to the captured ValueCallback2 and returns
 * Unit.INSTANCE. Both $r8$classId branches do exactly this, so the chosen branch has no effect.
 * getId is called each time run executes rather than at construction.
 */
package app.mail;

import callbacks.Action;
import callbacks.ValueCallback2;

import kotlin.Unit;

public final class IntegerCallback implements Action {
    public final ValueCallback2 f$0;
    public final MailOutboxMessage f$1;
    public final int $r8$classId;

    public IntegerCallback(ValueCallback2 valueCallback2, MailOutboxMessage mailOutboxMessage, int i) {
        this.$r8$classId = i;
        this.f$0 = valueCallback2;
        this.f$1 = mailOutboxMessage;
    }

    @Override
    public final Object run() {
        switch (this.$r8$classId) {
            case 0:
                ValueCallback2 valueCallback2 = this.f$0;
                MailOutboxMessage mailOutboxMessage = this.f$1;
                valueCallback2.invoke(mailOutboxMessage.getId());
                return Unit.INSTANCE;
            default:
                ValueCallback2 valueCallback22 = this.f$0;
                MailOutboxMessage mailOutboxMessage2 = this.f$1;
                valueCallback22.invoke(mailOutboxMessage2.getId());
                return Unit.INSTANCE;
        }
    }
}
