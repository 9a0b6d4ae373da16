/*
 * Runs one of three suspend bodies against BrowserViewModel.stateFlow, picked by $arity and kept
 * across create so each fresh instance repeats the same body. Variant 0 fetches the template path
 * and, on success, reloads the current path; variant 1 loads recent files into the item list;
 * variant 2 refreshes the files config, storage stats and folder tree. Variants 0 and 1 first
 * write a copy with true in the first slot, then a copy with false once the call succeeds or
 * fails, and on failure they also store the error text and whether it was a
 * SessionExpiredException. Variant 2 writes state only on success.
 */
package app.files;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.account.SessionExpiredException;
import app.auth.AuthSession;
import app.cloud.api.CloudApi;
import app.compat2.AppUtils;

public final class LoadStateCoroutine extends vl.i_2 implements Function2 {
    /**
     * Set by create on the new instance, never by the constructor; invokeSuspend casts it to a
     * CoroutineScope.
     */
    public Object receiver;
    public final int $arity;
    public final BrowserViewModel viewModel;
    public final AuthSession item;

    public LoadStateCoroutine(int i, AuthSession authSession, BrowserViewModel browserViewModel,
            tl.c_2 continuation) {
        super(2, continuation);
        this.$arity = i;
        this.viewModel = browserViewModel;
        this.item = authSession;
    }

    @Override
    public final tl.c_2 create(Object receiver, tl.c_2 continuation) {
        switch ($arity) {
            case 0:
                {
                    LoadStateCoroutine loadStateCoroutine = new LoadStateCoroutine(0, item, viewModel, continuation);
                    loadStateCoroutine.receiver = receiver;
                    return loadStateCoroutine;
                }
            case 1:
                {
                    LoadStateCoroutine loadStateCoroutine2 = new LoadStateCoroutine(1, item, viewModel, continuation);
                    loadStateCoroutine2.receiver = receiver;
                    return loadStateCoroutine2;
                }
            default:
                {
                    LoadStateCoroutine loadStateCoroutine3 = new LoadStateCoroutine(2, item, viewModel, continuation);
                    loadStateCoroutine3.receiver = receiver;
                    return loadStateCoroutine3;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $arity = this.$arity;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        tl.c_2 continuation = (tl.c_2) obj2;
        switch ($arity) {
            case 0:
                {
                    LoadStateCoroutine coroutine = (LoadStateCoroutine) create(scope, continuation);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    LoadStateCoroutine coroutine = (LoadStateCoroutine) create(scope, continuation);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    LoadStateCoroutine coroutine = (LoadStateCoroutine) create(scope, continuation);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int $arity = this.$arity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AuthSession authSession = item;
        BrowserViewModel browserViewModel = viewModel;
        switch ($arity) {
            case 0:
                {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) receiver;
                    ul.a_2 suspended = ul.a_2.COROUTINE_SUSPENDED;
                    np.d_2.E(obj);
                    sm.x0_2 stateFlow = browserViewModel.stateFlow;
                    // copy$default takes a bit mask last; only the slots that mask leaves clear
                    // take the values passed here, and every other slot keeps the current state's
                    // value. Here the first slot becomes true before the fetch starts.
                    FilesUiState loading = FilesUiState.copy$default((FilesUiState) stateFlow.getValue(), true, null, null, null, null, false, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, false, null,
                            null, 134217710);
                    stateFlow.getClass();
                    stateFlow.k(null, loading);
                    Object result;
                    // Any Throwable from the fetch, including the NullPointerException a null
                    // actions field raises through getClass(), is caught and passed to np.d_2.k,
                    // whose return value becomes result.
                    try {
                        browserViewModel.actions.getClass();
                        result = AppUtils.fetchTemplatePath(authSession);
                    } catch (Throwable th) {
                        result = np.d_2.k(th);
                    }
                    // On success, loadPath reloads the currentPath read from the latest state.
                    if (!(result instanceof kotlin.Result.Failure)) {
                        String templatePath = (String) result;
                        browserViewModel.loadPath(authSession, ((FilesUiState) stateFlow.getValue()).currentPath);
                    }
                    // error is what pl.m_2.a returns for result; when it is non-null, the state
                    // gets false in the first slot, the error text in the fifth, or a fixed
                    // fallback when getMessage() is null, and the SessionExpiredException test in
                    // the sixth. Example: an IOException with no message gives the fallback text
                    // and false.
                    Throwable error = pl.m_2.a(result);
                    if (error != null) {
                        FilesUiState value = (FilesUiState) stateFlow.getValue();
                        String message = error.getMessage();
                        FilesUiState failed = FilesUiState.copy$default(value, false, null, null, null,
                                message == null
                                ? "Не удалось создать папку шаблонов"
                                : message, error instanceof SessionExpiredException, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, false, null, null, 134217678);
                        stateFlow.getClass();
                        stateFlow.k(null, failed);
                    }
                    return unit;
                }
            case 1:
                {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) receiver;
                    ul.a_2 suspended = ul.a_2.COROUTINE_SUSPENDED;
                    np.d_2.E(obj);
                    sm.x0_2 stateFlow = browserViewModel.stateFlow;
                    // Same loading step as variant 0, and this copy also passes kotlin.collections.SetsKt.emptySet() into one
                    // slot.
                    FilesUiState loading = FilesUiState.copy$default((FilesUiState) stateFlow.getValue(), true, null, null, null, null, false, null, null, null, null,
                            null, null, kotlin.collections.SetsKt.emptySet(), null, null, null, null, null, null, null, null, null, null, false,
                            null, null, 134209518);
                    stateFlow.getClass();
                    stateFlow.k(null, loading);
                    Object result;
                    try {
                        browserViewModel.events.getClass();
                        result = CloudApi.fetchRecentFiles(authSession);
                    } catch (Throwable th) {
                        result = np.d_2.k(th);
                    }
                    if (!(result instanceof kotlin.Result.Failure)) {
                        List list = (List) result;
                        // sortAndFilter receives the new list with the current state; its result
                        // replaces the items, with an empty string and FileLocation.Recent in the
                        // next two slots.
                        FilesUiState loaded = FilesUiState.copy$default((FilesUiState) stateFlow.getValue(), false, browserViewModel.sortAndFilter(list, (FilesUiState) stateFlow.getValue()), "", FileLocation.Recent,
                                null, false, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, false, null, null, 134217712);
                        stateFlow.getClass();
                        stateFlow.k(null, loaded);
                    }
                    Throwable error = pl.m_2.a(result);
                    if (error != null) {
                        FilesUiState value = (FilesUiState) stateFlow.getValue();
                        String message = error.getMessage();
                        // Same failure handling as variant 0, differing only in its fallback text.
                        FilesUiState failed = FilesUiState.copy$default(value, false, null, null, null,
                                message == null
                                ? "Не удалось загрузить недавние файлы"
                                : message, error instanceof SessionExpiredException, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, false, null, null, 134217678);
                        stateFlow.getClass();
                        stateFlow.k(null, failed);
                    }
                    return unit;
                }
            default:
                {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) receiver;
                    ul.a_2 suspended = ul.a_2.COROUTINE_SUSPENDED;
                    np.d_2.E(obj);
                    CloudApi cloudApi = browserViewModel.events;
                    try {
                        // No state is written before the fetches finish; the single write below
                        // sets the first slot to false.
                        sm.x0_2 stateFlow = browserViewModel.stateFlow;
                        cloudApi.getClass();
                        // The config is fetched first because it decides whether the folder tree
                        // is fetched at all. When config.folderTree is false, kotlin.collections.CollectionsKt.emptyList() is used.
                        FilesUserConfig config = CloudApi.fetchFilesConfig(authSession);
                        cloudApi.getClass();
                        // Storage stats are fetched after the config and before the folder tree,
                        // so a failure in any of the three discards the others.
                        StorageStats storageStats = CloudApi.fetchStorageStats(authSession);
                        List folderTree = config.folderTree ? cloudApi.fetchFolderTree(authSession) : kotlin.collections.CollectionsKt.emptyList();
                        // The inner copy puts the new config into a throwaway state so
                        // sortAndFilter sees it when ordering the existing items; the outer copy
                        // then stores the sorted items, config, storage stats and folder tree
                        // together in one write.
                        FilesUiState updated = FilesUiState.copy$default((FilesUiState) stateFlow.getValue(), false,
                                browserViewModel.sortAndFilter(((FilesUiState) stateFlow.getValue()).items,
                                FilesUiState.copy$default((FilesUiState) stateFlow.getValue(), false, null, null, null, null, false, null, null, null,
                                null, null, null, null, null, null, config, null, null, null, null, null, null, null,
                                false, null, null, 134152191)), null, null, null, false, null, null, null, null, null,
                                null, null, null, null, config, storageStats, folderTree, null, null, null, null, null, false, null, null,
                                133758973);
                        stateFlow.getClass();
                        stateFlow.k(null, updated);
                    } catch (Throwable th) {
                        np.d_2.k(th);
                    }
                    return unit;
                }
        }
    }
}
