/*
 * Opens a document by name for a session and records progress and outcome in
 * BrowserViewModel.stateFlow. $arity picks whether $item is a plain name String (variant 0) or a
 * FileItem whose name is used (variant 1); create rebuilds an instance of the same variant and
 * invoke runs its body once. Each body writes the name into a state slot, calls
 * effects.openDocument with the long $account, the session and the name, then stores either the
 * returned OfficeEditorLaunch or the error details. The two variants differ only in where the name
 * comes from and in the fallback error text.
 */
package app.files;

import kotlin.jvm.functions.Function2;

import app.account.SessionExpiredException;
import app.auth.AuthSession;

public final class OpenFileCoroutine extends vl.i_2 implements Function2 {
    public Object receiver;
    public final int $arity;
    public final BrowserViewModel viewModel;
    /**
     * Holds a String for variant 0 and a FileItem for any other $arity; create and invokeSuspend
     * cast it accordingly, so a mismatched type throws ClassCastException.
     */
    public final Object $item;
    public final AuthSession item;
    /**
     * A long, not a session; passed first to openDocument.
     */
    public final long $account;

    /**
     * The long j and the final int i arrive in a different order from the fields; i selects the
     * variant.
     */
    public OpenFileCoroutine(BrowserViewModel browserViewModel, Object obj, AuthSession authSession, long j,
            tl.c_2 continuation, int i) {
        super(2, continuation);
        this.$arity = i;
        this.viewModel = browserViewModel;
        this.$item = obj;
        this.item = authSession;
        this.$account = j;
    }

    @Override
    public final tl.c_2 create(Object receiver, tl.c_2 continuation) {
        switch ($arity) {
            case 0:
                {
                    String str = (String) $item;
                    long j = $account;
                    OpenFileCoroutine openFileCoroutine = new OpenFileCoroutine(viewModel, str, item, j, continuation, 0);
                    openFileCoroutine.receiver = receiver;
                    return openFileCoroutine;
                }
            default:
                {
                    FileItem fileItem = (FileItem) $item;
                    long j2 = $account;
                    OpenFileCoroutine openFileCoroutine2 = new OpenFileCoroutine(viewModel, fileItem, item, j2, continuation, 1);
                    openFileCoroutine2.receiver = receiver;
                    return openFileCoroutine2;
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
                    OpenFileCoroutine coroutine = (OpenFileCoroutine) create(scope, continuation);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    OpenFileCoroutine coroutine = (OpenFileCoroutine) create(scope, continuation);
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
        // $account, item and $item are copied to locals before the switch, so both branches share
        // them.
        long $account = this.$account;
        AuthSession authSession = item;
        Object target = this.$item;
        BrowserViewModel browserViewModel = viewModel;
        switch ($arity) {
            case 0:
                {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) receiver;
                    ul.a_2 suspended = ul.a_2.COROUTINE_SUSPENDED;
                    np.d_2.E(obj);
                    sm.x0_2 stateFlow = browserViewModel.stateFlow;
                    FilesUiState value = (FilesUiState) stateFlow.getValue();
                    String str = (String) target;
                    // Before the call, the first slot is set to false and the name str is passed
                    // in the seventh slot, with the mask choosing which passed slots replace
                    // current values.
                    FilesUiState opening = FilesUiState.copy$default(value, false, null, null, null, null, false, str, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, false, null, null,
                            134217647);
                    stateFlow.getClass();
                    stateFlow.k(null, opening);
                    Object result;
                    // Every Throwable from openDocument, such as the NullPointerException from a
                    // null effects field, is caught and passed to np.d_2.k, whose return value
                    // becomes result.
                    try {
                        result = browserViewModel.effects.openDocument($account, authSession, str);
                    } catch (Throwable th) {
                        result = np.d_2.k(th);
                    }
                    if (!(result instanceof kotlin.Result.Failure)) {
                        OfficeEditorLaunch officeEditorLaunch = (OfficeEditorLaunch) result;
                        // The launch value goes in the eighth slot; the seventh slot is passed as
                        // null here.
                        FilesUiState opened = FilesUiState.copy$default((FilesUiState) stateFlow.getValue(), false, null, null, null, null, false, null, officeEditorLaunch, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                false, null, null, 134217535);
                        stateFlow.getClass();
                        stateFlow.k(null, opened);
                    }
                    // On error, the message goes in the fifth slot, falling back to a fixed text
                    // when getMessage() is null, and the sixth records whether it is a
                    // SessionExpiredException; for example a SessionExpiredException with a
                    // message keeps that message and sets true.
                    Throwable error = pl.m_2.a(result);
                    if (error != null) {
                        FilesUiState value1 = (FilesUiState) stateFlow.getValue();
                        String message = error.getMessage();
                        FilesUiState failed = FilesUiState.copy$default(value1, false, null, null, null,
                                message == null
                                ? "Не удалось открыть файл"
                                : message, error instanceof SessionExpiredException, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, false, null, null, 134217615);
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
                    sm.x0_2 stateFlow = browserViewModel.stateFlow;
                    FilesUiState value = (FilesUiState) stateFlow.getValue();
                    // Same steps as variant 0, with fileItem.name in place of the String and its
                    // own fallback error text.
                    FileItem fileItem = (FileItem) target;
                    FilesUiState opening = FilesUiState.copy$default(value, false, null, null, null, null, false, fileItem.name, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, false, null, null,
                            134217647);
                    stateFlow.getClass();
                    stateFlow.k(null, opening);
                    Object result;
                    try {
                        result = browserViewModel.effects.openDocument($account, authSession, fileItem.name);
                    } catch (Throwable th) {
                        result = np.d_2.k(th);
                    }
                    if (!(result instanceof kotlin.Result.Failure)) {
                        OfficeEditorLaunch officeEditorLaunch = (OfficeEditorLaunch) result;
                        FilesUiState opened = FilesUiState.copy$default((FilesUiState) stateFlow.getValue(), false, null, null, null, null, false, null, officeEditorLaunch, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                false, null, null, 134217535);
                        stateFlow.getClass();
                        stateFlow.k(null, opened);
                    }
                    Throwable error = pl.m_2.a(result);
                    if (error != null) {
                        FilesUiState value1 = (FilesUiState) stateFlow.getValue();
                        String message = error.getMessage();
                        FilesUiState failed = FilesUiState.copy$default(value1, false, null, null, null,
                                message == null
                                ? "Не удалось открыть документ"
                                : message, error instanceof SessionExpiredException, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, false, null, null, 134217615);
                        stateFlow.getClass();
                        stateFlow.k(null, failed);
                    }
                    return unit;
                }
        }
    }
}
