/*
 * Builds the mail files picker screen content as a Kotlin Function2 over a Composer and an int of
 * flags. A kind 0 instance wraps a fresh kind 1 instance in b3.k.c and passes it to
 * TextStyleDefaults.defaultLabel. Kind 1 prepares three callbacks bound to the activity and calls
 * AccountSettingsUi.FileAttachmentItem with the session and the query string.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import app.auth.AuthSession;
import app.ui.compose2.TextStyleDefaults;
import ru.torvanex.pelrotra.feature.mail.MailFilesPickerActivity;

public final class FilesPickerLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MailFilesPickerActivity activity;
    public final String query;
    public final AuthSession state;

    /**
     * Any kind other than 0 takes the branch that renders the attachment item.
     */
    public FilesPickerLambda(AuthSession authSession, String str, MailFilesPickerActivity mailFilesPickerActivity, int i) {
        this.kind = i;
        this.state = authSession;
        this.query = str;
        this.activity = mailFilesPickerActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = this.query;
        AuthSession authSession = this.state;
        MailFilesPickerActivity mailFilesPickerActivity = this.activity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                {
                    int i = MailFilesPickerActivity.DEFAULT_FLAGS;
                    // When the low two bits of the flags equal 2, as for 2 or 6, and F() is true,
                    // only W() runs; other values, such as 0 or 3, continue.
                    if ((intValue & 3) == 2) {
                        t2.p_2 composerImpl = (t2.p_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    // The inner instance reuses the session, query and activity with kind 1, so
                    // invoking it reaches the default branch.
                    TextStyleDefaults.defaultLabel(b3.k.c(-1796213118, new FilesPickerLambda(authSession, str, mailFilesPickerActivity, 1), composer), composer, 6);
                    return unit;
                }
            default:
                {
                    int i = MailFilesPickerActivity.DEFAULT_FLAGS;
                    if ((intValue & 3) == 2) {
                        t2.p_2 composerImpl = (t2.p_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    t2.p_2 composerImpl = (t2.p_2) composer;
                    boolean changed = composerImpl.h(mailFilesPickerActivity);
                    Object rememberedClose = composerImpl.Q();
                    t2.e_2 empty = t2.l.a;
                    // Each of the three callbacks is rebuilt and passed to n0 only when
                    // h(activity) returns true or Q returned t2.l.a; otherwise the object Q
                    // returned is used as is.
                    if (changed || rememberedClose == empty) {
                        rememberedClose = new FinishActivityAction(mailFilesPickerActivity, 0);
                        composerImpl.n0(rememberedClose);
                    }
                    dm.a_2 closeAction = (dm.a_2) rememberedClose;
                    boolean changed2 = composerImpl.h(mailFilesPickerActivity);
                    Object rememberedFinish = composerImpl.Q();
                    if (changed2 || rememberedFinish == empty) {
                        rememberedFinish = new FinishActivityAction(mailFilesPickerActivity, 1);
                        composerImpl.n0(rememberedFinish);
                    }
                    dm.a_2 finishActivityAction = (dm.a_2) rememberedFinish;
                    boolean changed3 = composerImpl.h(mailFilesPickerActivity);
                    Object rememberedPicked = composerImpl.Q();
                    if (changed3 || rememberedPicked == empty) {
                        // The two FinishActivityAction objects both finish the activity, but this
                        // third callback is a k0.l instance, which is cast to dm.c_2 below.
                        rememberedPicked = new k0.l(4, mailFilesPickerActivity);
                        composerImpl.n0(rememberedPicked);
                    }
                    dm.c_2 pickedCallback = (dm.c_2) rememberedPicked;
                    AccountSettingsUi.FileAttachmentItem(authSession, str, closeAction, finishActivityAction, pickedCallback, composerImpl, 0);
                    return unit;
                }
        }
    }
}
