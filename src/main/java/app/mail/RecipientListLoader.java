/*
 * Runs as a coroutine body for a CoroutineScope: create builds a fresh loader carrying the same
 * view model and account and records the scope, and invoke calls create and then runs
 * invokeSuspend once with Unit. Nothing inside invokeSuspend suspends, so the whole load and the
 * state update finish before invoke returns Unit. Both branches publish through compare-and-set
 * loops on viewModel.state, so a concurrent writer's change is not lost.
 */
package app.mail;

import java.util.ArrayList;
import java.util.List;

import app.account.DavCalendar;
import app.auth.AuthSession;
import app.account.CalDavClient;
import app.screens.CalDavTasks;
import app.screens.TaskListItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Two coroutine bodies chosen by variant: 0 loads calendars through CalDavClient, any other value
 * loads task lists through CalDavTasks. Both map each entry to a MailTargetList and publish the list
 * or the error into the view model's uiState.
 */
public final class RecipientListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int variant;
    public final AuthSession account;
    public Object scope;
    public final MailViewModel viewModel;

    /**
     * Arity 2 matches invoke's scope and continuation arguments.
     */
    public RecipientListLoader(MailViewModel viewModel, AuthSession account, int variant, Continuation continuation) {
        super(2, continuation);
        this.variant = variant;
        this.account = account;
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                RecipientListLoader loader = new RecipientListLoader(this.viewModel, this.account, 0, continuation);
                loader.scope = obj;
                return loader;
            // Any variant other than 0 becomes 1 in the copy; invokeSuspend sends both to its
            // task-list branch, e.g. variant 7 copies as 1 and still loads task lists.
            default:
                RecipientListLoader otherLoader = new RecipientListLoader(this.viewModel, this.account, 1, continuation);
                otherLoader.scope = obj;
                return otherLoader;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                RecipientListLoader recipientListLoader = (RecipientListLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The return value of invokeSuspend is dropped; since the load never suspends, it
                // has already completed at this point.
                recipientListLoader.invokeSuspend(unit);
                return unit;
            default:
                RecipientListLoader otherLoader = (RecipientListLoader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                otherLoader.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        AuthSession account = this.account;
        sm.x0_2 uiState = this.viewModel.state;
        switch (this.variant) {
            case 0: {
                np.d_2.E(result);
                Object outcome;
                try {
                    // Any Throwable from loading or mapping, including a null calendar list, is
                    // caught and handed to np.d_2.k, whose result becomes outcome, so no exception
                    // leaves invokeSuspend.
                    ArrayList calendars = CalDavClient.loadCalendars(account).getCalendars();
                    ArrayList options = new ArrayList<>(ql.l.e0(calendars, 10));
                    // outcome refers to the list before it is filled; if the loop throws, the
                    // catch replaces outcome, so a half-built list is never published.
                    outcome = options;
                    int size = calendars.size();
                    int i = 0;
                    // Each calendar yields one MailTargetList from its href and display name, in
                    // order, e.g. three calendars give a three-entry list.
                    while (i < size) {
                        DavCalendar calendar = (DavCalendar) calendars.get(i);
                        i++;
                        options.add(new MailTargetList(calendar.getHref(), calendar.getDisplayName()));
                    }
                } catch (Throwable e) {
                    outcome = np.d_2.k(e);
                }
                // The state value is re-read on every attempt, so a change made by another writer
                // between getValue and the compare-and-set is kept rather than overwritten.
                if (!(outcome instanceof kotlin.Result.Failure)) {
                    List list = (List) outcome;
                    Object value;
                    // Retry until the compare-and-set on the state flow succeeds.
                    while (!uiState.i(value = uiState.getValue(),
                            MailUiState.copy$default((MailUiState) value, false, false, null, null, null, null, null, null, null, null, null,
                            null, null, false, null, false, null, null, null, false, false, null, false, false,
                            null, false, false, false, list, false, null, null, false, false, null, -268435457, 7))) {}
                }
                // Error path: the failure's message goes into the state; getMessage may be null
                // for an exception created without a message.
                Throwable error = pl.m_2.a(outcome);
                if (error != null) {
                    Object value;
                    while (!uiState.i(value = uiState.getValue(),
                            MailUiState.copy$default((MailUiState) value, false, false, null, null, null, null, null, null, null, null, null,
                            null, null, false, null, false, null, null, null, false, false, null, false, false,
                            error.getMessage(), false, false, false, null, false, null, null, false, false, null,
                            -150994945, 7))) {}
                }
                return unit;
            }
            // Task-list branch for every non-zero variant: the same flow as variant 0, but the
            // source is CalDavTasks.INSTANCE.listCalendars and the error update passes a different
            // final mask.
            default: {
                np.d_2.E(result);
                Object outcome;
                try {
                    Object tasks = CalDavTasks.INSTANCE;
                    Iterable taskLists = CalDavTasks.INSTANCE.listCalendars(account);
                    ArrayList options = new ArrayList<>(ql.l.e0(taskLists, 10));
                    outcome = options;
                    // Elements are cast to TaskListItem; any other element type throws
                    // ClassCastException inside the try and becomes the failure outcome.
                    for (TaskListItem item : (Iterable<TaskListItem>) taskLists) {
                        options.add(new MailTargetList(item.getHref(), item.getDisplayName()));
                    }
                } catch (Throwable e) {
                    outcome = np.d_2.k(e);
                }
                // As in variant 0, the list was assigned to outcome before filling, so a failure
                // mid-loop publishes the error and never a partial list.
                if (!(outcome instanceof kotlin.Result.Failure)) {
                    List list = (List) outcome;
                    Object value;
                    // Retry until the compare-and-set on the state flow succeeds.
                    while (!uiState.i(value = uiState.getValue(),
                            MailUiState.copy$default((MailUiState) value, false, false, null, null, null, null, null, null, null, null, null,
                            null, null, false, null, false, null, null, null, false, false, null, false, false,
                            null, false, false, false, list, false, null, null, false, false, null, -268435457, 7))) {}
                }
                Throwable error = pl.m_2.a(outcome);
                if (error != null) {
                    Object value;
                    while (!uiState.i(value = uiState.getValue(),
                            MailUiState.copy$default((MailUiState) value, false, false, null, null, null, null, null, null, null, null, null,
                            null, null, false, null, false, null, null, null, false, false, null, false, false,
                            error.getMessage(), false, false, false, null, false, null, null, false, false, null,
                            -83886081, 7))) {}
                }
                return unit;
            }
        }
    }
}
