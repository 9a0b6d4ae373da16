/*
 * Replays one TicketComponents.TicketDetailsContent call. It captures the thirteen arguments and
 * the caller's changed bits, and each invoke passes them back in the same order with the given
 * composer.
 */
package support;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;

import t2.ComposeHelpers;

import dm.Action;
import dm.ValueCallback2;

public final class SupportSheetLambda implements Function2 {
    public final AuthSession session;
    public final SupportTicket ticket;
    public final List messages;
    public final boolean closed;
    public final boolean unread;
    public final List files;
    /**
     * A boxed Long, so it may be null, and it is handed on as it is.
     */
    public final Long timestamp;
    public final Action onSend;
    public final ValueCallback2 onEdit;
    public final Action onDelete;
    public final ValueCallback2 onReply;
    public final ValueCallback2 onAttach;
    public final Action onClose;
    /**
     * Holds the changed bits recorded when this lambda was made; invoke seeds the forwarded flags
     * from it.
     */
    public final int changed;

    /**
     * The parameter order follows the TicketDetailsContent call, with the changed bits last.
     */
    public SupportSheetLambda(AuthSession session, SupportTicket ticket, List messages, boolean closed, boolean unread, List files, Long timestamp, Action onSend, ValueCallback2 onEdit, Action onDelete, ValueCallback2 onReply, ValueCallback2 onAttach, Action onClose, int i) {
        this.session = session;
        this.ticket = ticket;
        this.messages = messages;
        this.closed = closed;
        this.unread = unread;
        this.files = files;
        this.timestamp = timestamp;
        this.onSend = onSend;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onReply = onReply;
        this.onAttach = onAttach;
        this.onClose = onClose;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Integer) i).getClass();
        // The caller's boxed value only goes through an Integer cast. The flags come from the
        // stored bits with the lowest bit forced on, so a stored 6 gives updateChangedFlags(7).
        int i2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
        TicketComponents.TicketDetailsContent(this.session,
                this.ticket,
                this.messages,
                this.closed,
                this.unread,
                this.files,
                this.timestamp,
                this.onSend,
                this.onEdit,
                this.onDelete,
                this.onReply,
                this.onAttach,
                this.onClose,
                composer,
                i2);

        return Unit.INSTANCE;
    }
}
