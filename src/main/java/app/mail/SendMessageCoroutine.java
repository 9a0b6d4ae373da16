/*
 * Saves a calendar event built from the captured message fields and reports the outcome in the
 * view model's UI state. invoke binds a fresh copy to the given scope and continuation through
 * create, then runs invokeSuspend once. The body fills a new CalendarEventDraft through copy and
 * passes it to CalDavClient.saveEvent with null as the second argument. Any thrown Throwable
 * becomes a failed Result value. viewModel.state is then rewritten once for success or once with
 * the error message.
 */
package app.mail;

import java.time.LocalDate;

import app.auth.AuthSession;
import app.account.CalDavClient;
import app.calendar.CalendarEventDraft;
import app.calendar.CalendarEventItem;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope passed to invoke.
     */
    public Object scope;
    public final AuthSession session;

    public final String chatId;

    public final LocalDate sendDate;

    public final String peerId;

    public final String replyTo;

    public final boolean notify;

    public final String body;

    public final String attachmentId;

    public final MailViewModel viewModel;


    /**
     * In the draft copy call, chatId, sendDate, peerId, replyTo, notify, body and attachmentId
     * fill positions 1, 2, 4, 5, 6, 7 and 9 after the new draft; positions 3 and 8 get null.
     */
    public SendMessageCoroutine(AuthSession session, String chatId, LocalDate sendDate, String peerId, String replyTo, boolean notify, String body, String attachmentId, MailViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.chatId = chatId;
        this.sendDate = sendDate;
        this.peerId = peerId;
        this.replyTo = replyTo;
        this.notify = notify;
        this.body = body;
        this.attachmentId = attachmentId;
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendMessageCoroutine coroutine = new SendMessageCoroutine(this.session, this.chatId, this.sendDate, this.peerId, this.replyTo, this.notify, this.body, this.attachmentId, this.viewModel, continuation);
        coroutine.scope = obj;
        return coroutine;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SendMessageCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        sm.x0_2 state = this.viewModel.state;
        ResultKt.throwOnFailure(obj);
        AuthSession authSession = this.session;
        String chatId = this.chatId;
        LocalDate localDate = this.sendDate;
        String peerId = this.peerId;
        String replyTo = this.replyTo;
        Object result;
        // Building the draft also sits inside the try, so an exception from copy is recorded the
        // same way as one from saveEvent.
        try {
            // The trailing int tells copy which fields keep the new draft's default value; it must
            // change together with which arguments are passed explicitly.
            result = CalDavClient.saveEvent(authSession, CalendarEventDraft.copy(new CalendarEventDraft(), chatId, localDate, null, peerId, replyTo, this.notify, this.body, null, this.attachmentId, null, null, null, null, null, null, null, null, null, null, 1048196), null);
        } catch (Throwable e) {
            // The failure is kept as a value; the coroutine still completes with Unit and reports
            // the failure only through the state.
            result = ResultKt.createFailure(e);
        }
        if (!(result instanceof Result.Failure)) {
            // The cast expects saveEvent to return a CalendarEventItem on success; any other type
            // would throw here, outside the try.
            CalendarEventItem item = (CalendarEventItem) result;
            // Retry until the state flow accepts the updated copy
            Object value;
            do {
                // Each pass re-reads the value, so a retry builds its copy from the newest state.
                value = state.getValue();
            } while (!state.i(value, MailUiState.copy$default((MailUiState) value, false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, false, false, null, false, false, null, false, false, false, null, false, null, null, false, false, null, -687865857, 7)));
        }
        Throwable error = pl.m_2.a(result);
        if (error != null) {
            // If the throwable has no message, null is written into the copy.
            String message = error.getMessage();
            Object value;
            do {
                value = state.getValue();
            } while (!state.i(value, MailUiState.copy$default((MailUiState) value, false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, false, false, null, false, false, message, false, false, false, null, false, null, null, false, false, null, -553648129, 7)));
        }
        // Returns Unit on both paths.
        return Unit.INSTANCE;
    }

}
