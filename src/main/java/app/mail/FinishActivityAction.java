/*
 * Action bound to a MailFilesPickerActivity. FilesPickerLambda makes one with kind 0 as its close
 * action and one with kind 1 as its finish action.
 */
package app.mail;

import ru.torvanex.pelrotra.feature.mail.MailFilesPickerActivity;

public final class FinishActivityAction implements dm.a_2 {
    public final int kind;
    public final MailFilesPickerActivity activity;

    public FinishActivityAction(MailFilesPickerActivity mailFilesPickerActivity, int i) {
        this.kind = i;
        this.activity = mailFilesPickerActivity;
    }

    @Override
    public final Object a() {
        // Either kind finishes the activity and returns Unit.
        switch (kind) {
            case 0:
                int i = MailFilesPickerActivity.DEFAULT_FLAGS;
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            default:
                int i2 = MailFilesPickerActivity.DEFAULT_FLAGS;
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
        }
    }
}
