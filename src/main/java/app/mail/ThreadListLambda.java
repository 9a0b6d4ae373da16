/*
 * Captures the arguments of ComposeScreens.renderEntry, including the MailViewModel and
 * AuthSession, so the entry can be replayed as a Function2 of a composer and an Integer. invoke
 * checks that changedArg is an Integer, sets bit 0 of the stored changed value, passes it through
 * t2.q_2.J and calls renderEntry with the captured values.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.auth.AuthSession;
import kotlin.jvm.functions.Function2;

public final class ThreadListLambda implements Function2 {
    /**
     * Only picks between two branches that make the same call, so it has no effect on the outcome.
     */
    public final int variant;
    public final MailMessageDetail detail;
    public final List messages;
    public final boolean loading;
    public final AuthSession session;
    /**
     * Boxed id forwarded unchanged; no null check is made here.
     */
    public final Integer selectedId;
    public final MailViewModel viewModel;
    public final Function2 onAction;
    public final dm.a_2 onBack;
    public final dm.a_2 onReply;
    public final dm.a_2 onForward;
    public final dm.a_2 onDelete;
    public final int changed;

    public ThreadListLambda(MailMessageDetail detail, List messages, boolean loading, AuthSession session,
            Integer selectedId, MailViewModel viewModel, Function2 onAction, dm.a_2 onBack, dm.a_2 onReply,
            dm.a_2 onForward, dm.a_2 onDelete, int changed, int variant) {
        this.variant = variant;
        this.detail = detail;
        this.messages = messages;
        this.loading = loading;
        this.session = session;
        this.selectedId = selectedId;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onReply = onReply;
        this.onForward = onForward;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both variants recompose the same entry.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // For example, a stored changed of 4 yields J(5); the value does not depend on
                // changedArg, which is only type-checked.
                int flags = t2.q_2.J(this.changed | 1);
                // Argument order must match renderEntry's parameters; onReply, onForward and
                // onDelete share a type, so swapping them would still compile.
                ComposeScreens.renderEntry(this.detail, this.messages, this.loading, this.session, this.selectedId,
                        this.viewModel, this.onAction, this.onBack, this.onReply, this.onForward, this.onDelete,
                        composer, flags);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = t2.q_2.J(this.changed | 1);
                ComposeScreens.renderEntry(this.detail, this.messages, this.loading, this.session, this.selectedId,
                        this.viewModel, this.onAction, this.onBack, this.onReply, this.onForward, this.onDelete,
                        composer, flags);
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
