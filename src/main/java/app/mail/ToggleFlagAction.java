/*
 * Click callback that inverts one flag of a message. It looks up the view model's current
 * MailMessageFlags for the item's message id, negates the chosen flag and launches a
 * FlagToggleTask through pm.a0_2.y in the scope given by androidx.lifecycle.f1_2.i for the view
 * model. Variant 0 inverts flagged, variant 1 inverts seen, any other variant inverts important;
 * when no flags are found for the id, nothing is launched.
 */
package app.mail;

import app.auth.AuthSession;

import kotlin.Unit;

public final class ToggleFlagAction implements dm.a_2 {

    public final int variant;

    public final AuthSession account;

    public final MailMessageDetail item;

    public final MailViewModel viewModel;

    /**
     * This constructor always builds variant 1, the seen toggle.
     */
    public ToggleFlagAction(MailMessageDetail item, MailViewModel viewModel, AuthSession account) {
        this.variant = 1;
        this.item = item;
        this.viewModel = viewModel;
        this.account = account;
    }

    public ToggleFlagAction(MailViewModel viewModel, AuthSession account, MailMessageDetail item, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.account = account;
        this.item = item;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                int i = this.item.getMessageId();
                MailViewModel mailViewModel = this.viewModel;
                MailMessageFlags flags = mailViewModel.findMessageFlags(i);
                if (flags != null) {
                    // The new value negates the view model's stored flag rather than the item's
                    // copy, so a stale item still toggles the current state.
                    boolean z = !flags.flagged;
                    m7.a_2 scope = androidx.lifecycle.f1_2.i(mailViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = pm.l0_2.a;
                    pm.a0_2.y(scope, xm.d_2.Y, null, new FlagToggleTask(mailViewModel, this.account, i, z, null, 2), 2);
                }
                return Unit.INSTANCE;
            case 1:
                // Variant 1 acts only when the item itself reports seen, yet the new value comes
                // from the stored flags: stored seen=true gives false, stored seen=false gives
                // true, and an unseen item does nothing.
                if (this.item.getFlags().seen) {
                    int i3 = this.item.getMessageId();
                    MailViewModel mailViewModel2 = this.viewModel;
                    MailMessageFlags seenFlags = mailViewModel2.findMessageFlags(i3);
                    if (seenFlags != null) {
                        boolean z3 = !seenFlags.seen;
                        m7.a_2 scope2 = androidx.lifecycle.f1_2.i(mailViewModel2);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher2 = pm.l0_2.a;
                        pm.a0_2.y(scope2, xm.d_2.Y, null, new FlagToggleTask(mailViewModel2, this.account, i3, z3, null, 1), 2);
                    }
                }
                return Unit.INSTANCE;
            default:
                int i4 = this.item.getMessageId();
                MailViewModel mailViewModel3 = this.viewModel;
                MailMessageFlags importantFlags = mailViewModel3.findMessageFlags(i4);
                if (importantFlags != null) {
                    boolean z4 = !importantFlags.important;
                    m7.a_2 scope3 = androidx.lifecycle.f1_2.i(mailViewModel3);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher3 = pm.l0_2.a;
                    pm.a0_2.y(scope3, xm.d_2.Y, null, new FlagToggleTask(mailViewModel3, this.account, i4, z4, null, 0), 2);
                }
                return Unit.INSTANCE;
        }
    }
}
