/*
 * Action bound to a MailComposeActivity whose a() finishes the activity and returns Unit for kind
 * 0 and for any other kind. ComposeScreenLambda uses kind 0 for close and kind 1 for finish.
 */
package app.mail;

import ru.torvanex.pelrotra.feature.mail.MailComposeActivity;

public final class FinishComposeAction implements dm.a_2 {
    public final int kind;
    public final MailComposeActivity activity;

    public FinishComposeAction(MailComposeActivity mailComposeActivity, int i) {
        this.kind = i;
        this.activity = mailComposeActivity;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                int i = MailComposeActivity.DEFAULT_FLAGS;
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            default:
                int i2 = MailComposeActivity.DEFAULT_FLAGS;
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
        }
    }
}
