/*
 * Creates a task from the captured message data and reports the outcome in the view model's UI
 * state. invoke binds a fresh copy to the given scope and continuation through create, then runs
 * invokeSuspend once. That body calls CalDavTasks.INSTANCE.createTask directly and turns any
 * thrown Throwable into a failed Result value. It then rewrites viewModel.state with one copy for
 * success, or with a copy carrying the error message.
 */
package app.mail;

import java.time.LocalDate;

import app.auth.AuthSession;
import app.screens.CalDavTasks;
import app.screens.TaskItem;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveDraftCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope passed to invoke.
     */
    public Object scope;
    public final AuthSession session;

    public final String chatId;

    public final String messageText;

    public final LocalDate sendDate;

    public final String replyTo;

    public final MailViewModel viewModel;


    public SaveDraftCoroutine(AuthSession session, String chatId, String messageText, LocalDate sendDate, String replyTo, MailViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.chatId = chatId;
        this.messageText = messageText;
        this.sendDate = sendDate;
        this.replyTo = replyTo;
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveDraftCoroutine coroutine = new SaveDraftCoroutine(this.session, this.chatId, this.messageText, this.sendDate, this.replyTo, this.viewModel, continuation);
        coroutine.scope = obj;
        return coroutine;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SaveDraftCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        sm.x0_2 state = this.viewModel.state;
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            // The last argument is parentUid's default.
            result = CalDavTasks.INSTANCE.createTask(this.session, this.chatId, this.messageText, this.sendDate, this.replyTo, "");
        } catch (Throwable e) {
            // Catching Throwable keeps the failure as a value, so the coroutine itself still
            // finishes normally with Unit.
            result = ResultKt.createFailure(e);
        }
        // Only a non-failure result takes this update; its copy passes the same arguments as the
        // error copy except that the message slot is null and the mask differs.
        if (!(result instanceof Result.Failure)) {
            TaskItem item = (TaskItem) result;
            // Retry until the state flow accepts the updated copy
            Object value;
            do {
                // Read on every pass, so each attempt builds its copy from the newest state rather
                // than a stale one.
                value = state.getValue();
            } while (!state.i(value, MailUiState.copy$default((MailUiState) value, false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, false, false, null, false, false, null, false, false, false, null, false, null, null, false, false, null, -620756993, 7)));
        }
        Throwable error = pl.m_2.a(result);
        if (error != null) {
            // getMessage may be null, in which case null is written into the copy.
            String message = error.getMessage();
            Object value;
            do {
                value = state.getValue();
            } while (!state.i(value, MailUiState.copy$default((MailUiState) value, false, false, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, false, false, null, false, false, message, false, false, false, null, false, null, null, false, false, null, -553648129, 7)));
        }
        return Unit.INSTANCE;
    }

}
