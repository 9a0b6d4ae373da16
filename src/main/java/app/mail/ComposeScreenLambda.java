/*
 * Builds the mail compose screen content as a Kotlin Function2 over a Composer and an int of
 * flags. Kind 0 wraps a new kind 1 instance, made from the same four references, in b3.k.c and
 * hands it to TextStyleDefaults.defaultLabel; kind 1 prepares two FinishComposeAction objects for
 * the activity and calls ComposeScreens.ComposeEmail.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import app.auth.AuthSession;
import app.ui.compose2.TextStyleDefaults;
import ru.torvanex.pelrotra.feature.mail.MailComposeActivity;

public final class ComposeScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MailComposeActivity activity;
    public final ComposeViewModel callbacks;
    public final MailComposeLaunch viewModel;
    public final AuthSession state;

    /**
     * Argument order differs from field order: the session goes to state, the launch to viewModel
     * and the ComposeViewModel to callbacks.
     */
    public ComposeScreenLambda(AuthSession authSession, MailComposeLaunch mailComposeLaunch, ComposeViewModel composeViewModel, MailComposeActivity mailComposeActivity, int i) {
        this.kind = i;
        this.state = authSession;
        this.viewModel = mailComposeLaunch;
        this.callbacks = composeViewModel;
        this.activity = mailComposeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj3) {
        AuthSession authSession = this.state;
        MailComposeLaunch mailComposeLaunch = this.viewModel;
        ComposeViewModel composeViewModel = this.callbacks;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj3;
        switch (this.kind) {
            case 0:
                {
                    int i = MailComposeActivity.DEFAULT_FLAGS;
                    // With the low two bits equal to 2, as for 2 or 6, and F() true, only W()
                    // runs; a value such as 3 gives 3 & 3 = 3 and falls through.
                    if ((intValue & 3) == 2) {
                        t2.p_2 composerImpl = (t2.p_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    // Because the nested instance is built with kind 1, it takes the default
                    // branch when invoked instead of wrapping again.
                    TextStyleDefaults.defaultLabel(b3.k.c(1100280418, new ComposeScreenLambda(authSession, mailComposeLaunch, composeViewModel, this.activity, 1), composer), composer, 6);
                    return unit;
                }
            default:
                {
                    int i2 = MailComposeActivity.DEFAULT_FLAGS;
                    if ((intValue & 3) == 2) {
                        t2.p_2 composerImpl = (t2.p_2) composer;
                        if (composerImpl.F()) {
                            composerImpl.W();
                            return unit;
                        }
                    }
                    t2.p_2 composerImpl = (t2.p_2) composer;
                    MailComposeActivity mailComposeActivity = this.activity;
                    boolean changed = composerImpl.h(mailComposeActivity);
                    Object rememberedClose = composerImpl.Q();
                    t2.e_2 empty = t2.l.a;
                    // The close action is rebuilt and passed to n0 only when h(activity) returns
                    // true or Q returned t2.l.a; otherwise the object from Q is reused. The finish
                    // action below follows the same rule.
                    if (changed || rememberedClose == empty) {
                        rememberedClose = new FinishComposeAction(mailComposeActivity, 0);
                        composerImpl.n0(rememberedClose);
                    }
                    dm.a_2 closeAction = (dm.a_2) rememberedClose;
                    boolean changed2 = composerImpl.h(mailComposeActivity);
                    Object rememberedFinish = composerImpl.Q();
                    if (changed2 || rememberedFinish == empty) {
                        rememberedFinish = new FinishComposeAction(mailComposeActivity, 1);
                        composerImpl.n0(rememberedFinish);
                    }
                    dm.a_2 finishComposeAction = (dm.a_2) rememberedFinish;
                    q1.c0_2 fillModifier = q1.u1_2.c;
                    // Both actions finish the same activity, and 196608 is passed as the final
                    // int.
                    ComposeScreens.ComposeEmail(authSession, mailComposeLaunch, composeViewModel, closeAction, finishComposeAction, fillModifier, composerImpl, 196608);
                    return unit;
                }
        }
    }
}
