/*
 * Captures the arguments of MailUi.MessageActionsSheet so the sheet can be replayed as a Function2
 * of a composer and an Integer. invoke ignores changedArg's value after checking its type. It
 * derives two flag words from the stored ints, changed with bit 0 forced on and defaults as given,
 * and passes each through t2.q_2.J.
 */
package app.mail;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {
    public final boolean expanded;
    public final String title;
    /**
     * Three capability booleans forwarded as-is; this class applies no logic to them.
     */
    public final boolean canReply;
    public final boolean canForward;
    public final boolean canDelete;
    public final dm.a_2 onDismiss;
    public final dm.a_2 onReply;
    public final dm.a_2 onReplyAll;
    public final dm.a_2 onForward;
    public final dm.a_2 onArchive;
    public final dm.a_2 onDelete;
    public final dm.a_2 onMove;
    public final dm.a_2 onMarkUnread;
    public final dm.a_2 onFlag;
    public final dm.a_2 onSnooze;
    public final dm.a_2 onPrint;
    public final dm.a_2 onBlock;
    public final dm.a_2 onReport;
    /**
     * Caller's change bits; invoke ORs 1 into them, e.g. 4 becomes 5.
     */
    public final int changed;
    /**
     * Unlike changed, this is passed to J unmodified, so defaults 0 stays 0.
     */
    public final int defaults;

    public SettingsLambda(boolean expanded, String title, boolean canReply, boolean canForward, boolean canDelete,
            dm.a_2 onDismiss, dm.a_2 onReply, dm.a_2 onReplyAll, dm.a_2 onForward, dm.a_2 onArchive,
            dm.a_2 onDelete, dm.a_2 onMove, dm.a_2 onMarkUnread, dm.a_2 onFlag, dm.a_2 onSnooze, dm.a_2 onPrint,
            dm.a_2 onBlock, dm.a_2 onReport, int changed, int defaults) {
        // Parameter order matches the order in which invoke passes the values, so adding or moving
        // a parameter means updating the constructor, the fields and the call together.
        this.expanded = expanded;
        this.title = title;
        this.canReply = canReply;
        this.canForward = canForward;
        this.canDelete = canDelete;
        this.onDismiss = onDismiss;
        this.onReply = onReply;
        this.onReplyAll = onReplyAll;
        this.onForward = onForward;
        this.onArchive = onArchive;
        this.onDelete = onDelete;
        this.onMove = onMove;
        this.onMarkUnread = onMarkUnread;
        this.onFlag = onFlag;
        this.onSnooze = onSnooze;
        this.onPrint = onPrint;
        this.onBlock = onBlock;
        this.onReport = onReport;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = t2.q_2.J(this.changed | 1);
        int defaultFlags = t2.q_2.J(this.defaults);
        MailUi.MessageActionsSheet(this.expanded, this.title, this.canReply, this.canForward, this.canDelete,
                this.onDismiss, this.onReply, this.onReplyAll, this.onForward, this.onArchive, this.onDelete,
                this.onMove, this.onMarkUnread, this.onFlag, this.onSnooze, this.onPrint, this.onBlock,
                this.onReport, composer, flags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
