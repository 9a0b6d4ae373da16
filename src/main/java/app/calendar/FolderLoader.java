/*
 * Runs one of five calendar lookups as a coroutine body for a view model, using a captured session
 * and query. Variant 0 resolves the trimmed query to an item and selects it, refreshing once if it
 * is not found. Variants 1–4 call a loader and write the list it returns into one field of the
 * view model's uiState through CalendarUiState.copy. create builds a fresh instance with the same
 * variant and captured values, and invoke runs that instance once. Loader exceptions are turned
 * into Result failures: variants 1 and 4 then show an empty list, while 2 and 3 leave the state
 * unchanged.
 */
package app.calendar;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.auth.AuthSession;
import sm.x0_2;
import mm.StringUtils;

public final class FolderLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument passed to create; invokeSuspend does not read it.
     */
    public Object result;

    public final int variant;

    public final CalendarViewModel viewModel;

    public final AuthSession session;

    public final String query;

    /**
     * Takes an explicit variant, and create uses it for variants 1–4. The four-argument
     * constructor below always sets variant 0.
     */
    public FolderLoader(int i, AuthSession authSession, CalendarViewModel calendarViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = calendarViewModel;
        this.session = authSession;
        this.query = str;
    }

    public FolderLoader(CalendarViewModel calendarViewModel, String str, AuthSession authSession, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.viewModel = calendarViewModel;
        this.query = str;
        this.session = authSession;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FolderLoader loader;
        // Each variant maps to itself, except that any value outside 0–3 becomes 4.
        switch (this.variant) {
            case 0:
                loader = new FolderLoader(this.viewModel, this.query, this.session, continuation);
                break;
            case 1:
                loader = new FolderLoader(1, this.session, this.viewModel, this.query, continuation);
                break;
            case 2:
                loader = new FolderLoader(2, this.session, this.viewModel, this.query, continuation);
                break;
            case 3:
                loader = new FolderLoader(3, this.session, this.viewModel, this.query, continuation);
                break;
            default:
                loader = new FolderLoader(4, this.session, this.viewModel, this.query, continuation);
                break;
        }
        loader.result = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ((FolderLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The fallback list for variants 1 and 4 when loading fails.
        Object emptyList = EmptyList.INSTANCE;
        String query = this.query;
        AuthSession session = this.session;
        CalendarViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                CalendarEventItem item = viewModel.findByName(StringUtils.trim(query).toString());
                if (item != null) {
                    CalendarViewModel.selectItem(viewModel, item);
                } else {
                    // Reload and look the name up once more.
                    CalendarViewModel.refresh(viewModel, session);
                    // The retry uses the same trimmed query. If the item is still missing, nothing
                    // is selected and no error is raised.
                    CalendarEventItem reloaded = viewModel.findByName(StringUtils.trim(query).toString());
                    if (reloaded != null) {
                        CalendarViewModel.selectItem(viewModel, reloaded);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                Object loaded;
                try {
                    // getClass throws NullPointerException when repository is null; because this
                    // happens inside the try, it becomes a failure too.
                    viewModel.repository.getClass();
                    loaded = CalendarRequests.fetchAll(session, query);
                } catch (Throwable th) {
                    loaded = ResultKt.createFailure(th);
                }
                // A failed load shows an empty list.
                List list = (List) (!(loaded instanceof Result.Failure) ? loaded : emptyList);
                x0_2 uiState = viewModel.uiState;
                // In each copy call, the two trailing int masks mark with a clear bit every
                // positional argument that replaces a field. Here the second mask, 1048495, clears
                // bits 4 and 6 (positions 36 and 38). So besides the list at 38, the false at 36
                // is also written.
                CalendarUiState state = CalendarUiState.copy((CalendarUiState) uiState.getValue(), false, null, null, 0, null, null, null, false, false, false,
                        false, false, false, false, null, null, null, null, null, null, null, null, false, false,
                        null, false, false, null, null, null, false, false, false, null, null, false, false, null,
                        list, null, false, false, false, false, null, 0L, null, false, null, null, null, false, -1,
                        1048495);
                uiState.k(null, state);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                Object loaded;
                try {
                    loaded = viewModel.repository.fetchMatches(session, query);
                } catch (Throwable th) {
                    loaded = ResultKt.createFailure(th);
                }
                // Unlike variant 1, a failure here leaves the current list in place.
                if (!(loaded instanceof Result.Failure)) {
                    List list = (List) loaded;
                    x0_2 uiState = viewModel.uiState;
                    // The first mask, -1048577, clears only bit 20, so only the list at position
                    // 20 is written.
                    CalendarUiState state = CalendarUiState.copy((CalendarUiState) uiState.getValue(), false, null, null, 0, null, null, null, false, false,
                            false, false, false, false, false, null, null, null, null, null, null, list, null,
                            false, false, null, false, false, null, null, null, false, false, false, null, null,
                            false, false, null, null, null, false, false, false, false, null, 0L, null, false, null,
                            null, null, false, -1048577, 1048575);
                    uiState.k(null, state);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                Object loaded;
                try {
                    loaded = viewModel.repository.fetchSuggestions(session, query);
                } catch (Throwable th) {
                    loaded = ResultKt.createFailure(th);
                }
                if (!(loaded instanceof Result.Failure)) {
                    List list = (List) loaded;
                    x0_2 uiState = viewModel.uiState;
                    // The first mask, -2097153, clears only bit 21, which is where this list sits.
                    CalendarUiState state = CalendarUiState.copy((CalendarUiState) uiState.getValue(), false, null, null, 0, null, null, null, false, false,
                            false, false, false, false, false, null, null, null, null, null, null, null, list,
                            false, false, null, false, false, null, null, null, false, false, false, null, null,
                            false, false, null, null, null, false, false, false, false, null, 0L, null, false, null,
                            null, null, false, -2097153, 1048575);
                    uiState.k(null, state);
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                Object loaded;
                try {
                    loaded = viewModel.repository.fetchFolders(session, query);
                } catch (Throwable th) {
                    loaded = ResultKt.createFailure(th);
                }
                List list = (List) (!(loaded instanceof Result.Failure) ? loaded : emptyList);
                x0_2 uiState = viewModel.uiState;
                // The first mask, -536870913, clears only bit 29, so the list at position 29
                // replaces that field and all others are kept.
                CalendarUiState state = CalendarUiState.copy((CalendarUiState) uiState.getValue(), false, null, null, 0, null, null, null, false, false, false,
                        false, false, false, false, null, null, null, null, null, null, null, null, false, false,
                        null, false, false, null, null, list, false, false, false, null, null, false, false, null,
                        null, null, false, false, false, false, null, 0L, null, false, null, null, null, false,
                        -536870913, 1048575);
                uiState.k(null, state);
                return Unit.INSTANCE;
            }
        }
    }
}
