/*
 * Captures the arguments of ComposeScreens.composeMessageBody so the row can be replayed as a
 * Function2 of a composer and an Integer. The constructor's last argument, changed, is not stored,
 * and invoke always passes t2.q_2.J(1) instead of any captured value.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MessageRowLambda implements Function2 {
    public final String subject;
    public final boolean seen;
    public final boolean flagged;
    public final boolean starred;
    public final boolean selected;
    public final List attachments;
    public final SnoozeOption snoozeOption;
    public final LocalDateTime receivedAt;
    public final dm.a_2 onClick;
    public final dm.c_2 onFlagChange;
    public final dm.c_2 onSeenChange;
    public final dm.a_2 onLongClick;
    public final dm.c_2 onSnooze;
    public final dm.c_2 onSelect;
    public final dm.a_2 onDismiss;

    public MessageRowLambda(String subject, boolean seen, boolean flagged, boolean starred, boolean selected,
            List attachments, SnoozeOption snoozeOption, LocalDateTime receivedAt, dm.a_2 onClick,
            dm.c_2 onFlagChange, dm.c_2 onSeenChange, dm.a_2 onLongClick, dm.c_2 onSnooze, dm.c_2 onSelect,
            dm.a_2 onDismiss, int changed) {
        // Stores fifteen of the sixteen arguments; changed is dropped.
        this.subject = subject;
        this.seen = seen;
        this.flagged = flagged;
        this.starred = starred;
        this.selected = selected;
        this.attachments = attachments;
        this.snoozeOption = snoozeOption;
        this.receivedAt = receivedAt;
        this.onClick = onClick;
        this.onFlagChange = onFlagChange;
        this.onSeenChange = onSeenChange;
        this.onLongClick = onLongClick;
        this.onSnooze = onSnooze;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is cast only to check its type; a null or non-Integer value throws before the
        // screen is called, and its number is otherwise ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The constant 1 stands in for any caller-supplied change flags, so every replay passes
        // the same value through J.
        int flags = t2.q_2.J(1);
        // Arguments go in constructor order, which must match composeMessageBody's parameter list;
        // several callbacks share a type, so a swap would still compile.
        ComposeScreens.composeMessageBody(this.subject, this.seen, this.flagged, this.starred, this.selected,
                this.attachments, this.snoozeOption, this.receivedAt, this.onClick, this.onFlagChange,
                this.onSeenChange, this.onLongClick, this.onSnooze, this.onSelect, this.onDismiss, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
