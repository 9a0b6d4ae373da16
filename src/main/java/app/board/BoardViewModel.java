/*
 * Keeps the Deck board's UI state in a MutableStateFlow and exposes it read-only through a
 * StateFlowView wrapper. Each state change goes through a compare-and-set loop that copies the
 * current DeckUiState with some fields replaced, so concurrent writers retry instead of
 * overwriting each other. Board loading, syncing and per-card work run as coroutines on the IO
 * dispatcher inside the view model scope, which release cancels.
 */
package app.board;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account.DeckApi;
import app.account.SessionExpiredException;

import app.auth.AuthSession;

import app.coroutines.CoroutineLauncher;
import app.coroutines.DispatcherProvider;

import app.flow.StateFlowView;

import app.functions.Action;

import app.scheduling.IoDispatcher;
import app.scheduling.SchedulerDispatcher;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BoardViewModel extends ViewModel {

    public final StateFlowView uiStateFlow;
    public final MutableStateFlow<DeckUiState> uiState;
    public final DeckApi boardApi;

    public BoardViewModel() {
        super();
        DeckApi api = new DeckApi();
        this.boardApi = api;
        // The initial state has every boolean false, an empty list and null in every other field.
        this.uiState = StateFlowKt.MutableStateFlow(new DeckUiState(false, EmptyList.INSTANCE, null, null, null, false, null, false));
        this.uiStateFlow = new StateFlowView(this.uiState);
    }

    /** Stops the board's loads: cancels the view model's scope. */
    public final void release() {
        kotlinx.coroutines.CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(this), null);
    }

    public final void resetError() {
        MutableStateFlow stateFlow;
        Object value;
        // Повторяем, пока compareAndSet не применит новое состояние.
        do {
            stateFlow = this.uiState;
        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                DeckUiState.copy((DeckUiState) value, false, null, null, null, null, false, null, false, 227)));
    }

    /**
     * Stores the throwable's message, or defaultMessage when that message is null. It also records
     * whether the throwable is a SessionExpiredException.
     */
    public final void showError(String defaultMessage, Throwable throwable) {
        MutableStateFlow stateFlow;
        Object current;
        DeckUiState state;
        String message;
        do {
            stateFlow = this.uiState;
            Object value;
            current = value = stateFlow.getValue();
            state = (DeckUiState) value;
            message = throwable.getMessage();
        } while (!stateFlow.compareAndSet(current,
                DeckUiState.copy(state, false, null, null, null, null, false, message == null ? defaultMessage : message, throwable instanceof SessionExpiredException, 30)));
    }

    /**
     * Returns at once, because DeckLoadCoroutine does the work on the IO dispatcher and is
     * cancelled together with the view model scope.
     */
    public final void loadBoard(AuthSession account) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SchedulerDispatcher context = DispatcherProvider.DEFAULT;
        CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new DeckLoadCoroutine(this, account, null), 2);
    }

    /**
     * First publishes a state copy with its sixth argument set to true, so observers see that
     * change before the IO coroutine starts. It then hands onDone, flag, this view model and the
     * session to DeckSyncCoroutine.
     */
    public final void moveCard(AuthSession account, boolean flag, kotlin.jvm.functions.Function0 onDone) {
        MutableStateFlow stateFlow;
        Object value;
        do {
            stateFlow = this.uiState;
        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                DeckUiState.copy((DeckUiState) value, false, null, null, null, null, true, null, false, 159)));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SchedulerDispatcher context = DispatcherProvider.DEFAULT;
        CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new DeckSyncCoroutine(onDone, flag, this, account, null), 2);
    }

    /**
     * Launches DeckOpenCardCoroutine for the given index. ActionRunnable mode 0 reaches this
     * method with the index from a ChatItemState.
     */
    public final void removeCardAt(AuthSession account, int index) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SchedulerDispatcher context = DispatcherProvider.DEFAULT;
        CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new DeckOpenCardCoroutine(this, index, account, null), 2);
    }
}
