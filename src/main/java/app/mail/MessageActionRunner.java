/*
 * Runs a message action by passing a compose mode and the captured MailMessageDetail to onAction,
 * then returns Unit.
 */
package app.mail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageActionRunner implements Function0 {
    public final int caseIndex;
    public final Function2 onAction;
    public final MailMessageDetail message;


    public MessageActionRunner(Function2 function2, MailMessageDetail mailMessageDetail, int i) {
        this.caseIndex = i;
        this.onAction = function2;
        this.message = mailMessageDetail;
    }


    @Override
    public final Object invoke() {
        // Indexes 0 and 1 both pass REPLY, and every other index, such as 2 or -1, passes FORWARD,
        // so NEW and REPLY_ALL are never sent from here.
        switch (this.caseIndex) {
            case 0:
                this.onAction.invoke(ComposeMode.REPLY, this.message);
                break;
            case 1:
                this.onAction.invoke(ComposeMode.REPLY, this.message);
                break;
            default:
                this.onAction.invoke(ComposeMode.FORWARD, this.message);
                break;
        }
        return Unit.INSTANCE;
    }

}
