/*
 * Draws a login form inside one padded column: a title, a hint, server, username and password
 * fields, a submit button, a QR scan box, an optional progress indicator and an optional error
 * with a clear button. Every value shown or edited comes from the state holders and callbacks
 * passed to the constructor, so the caller owns all form state. Each callback handed to the UI is
 * stored through composerImpl.n0 and reused from composerImpl.Q on later passes until an object it
 * captures is reported changed. The server field's focus callbacks are built around the username
 * focus requester, and the username field's around the password one.
 */
package app.main;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions.LoginSubmitAction;
import app.chat3.ChatTask;
import app.files.ClearErrorAction;
import app.mail.StateSetterLambda;
import app.ui.compose2.ThemeColors;
import app.ui.compose2.UiComponents;

import app.background2.l2;

import kotlin.jvm.functions.Function2;

import app.compose.content.e9_2;
import app.compose.content.pa_2;
import app.compose.content.qa_2;
import app.compose.content.v6_2;

import q1.u1_2;

import t2.i1_2;
import t2.o2_2;

/**
 * invoke reads the state holders again on every pass, so new values in them appear the next time
 * the form is drawn.
 */
public final class LoginScreen implements Function2 {
    public final m3.x_2 passwordFocus;
    public final m3.l focusManager;
    public final l2 keyboardController;
    /**
     * Read as a non-null Boolean in four places. While it is true, the button shows "…" and cannot
     * submit, the QR box is not clickable, and a progress indicator is drawn.
     */
    public final t2.u0_2 loadingState;
    public final t2.u0_2 scanResultState;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Holds a String or null; only a non-null value shows the error line and its clear button.
     */
    public final t2.u0_2 errorState;
    public final dm.c_2 onLoginSuccess;
    public final Context context;
    public final d.j_2 qrLauncher;
    public final d.j_2 permissionLauncher;
    public final t2.u0_2 serverState;
    public final m3.x_2 serverFocus;
    public final t2.u0_2 usernameState;
    public final m3.x_2 usernameFocus;
    public final t2.u0_2 passwordState;

    /**
     * Argument order differs from field order. The server, username and password state and focus
     * pairs come first, followed by the focus manager, keyboard controller, loading, scan result,
     * scope, error, success callback, context and the two d.j_2 launchers.
     */
    public LoginScreen(t2.u0_2 mutableState, m3.x_2 focusRequester, t2.u0_2 mutableState2, m3.x_2 focusRequester2, t2.u0_2 mutableState3, m3.x_2 focusRequester3, m3.l focusManager, l2 keyboardController, t2.u0_2 mutableState4, t2.u0_2 mutableState5, kotlinx.coroutines.CoroutineScope coroutineScope, t2.u0_2 mutableState6, dm.c_2 onLoginSuccess, Context context, d.j_2 launcher, d.j_2 launcher2) {
        this.serverState = mutableState;
        this.serverFocus = focusRequester;
        this.usernameState = mutableState2;
        this.usernameFocus = focusRequester2;
        this.passwordState = mutableState3;
        this.passwordFocus = focusRequester3;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.loadingState = mutableState4;
        this.scanResultState = mutableState5;
        this.scope = coroutineScope;
        this.errorState = mutableState6;
        this.onLoginSuccess = onLoginSuccess;
        this.context = context;
        this.qrLauncher = launcher;
        this.permissionLauncher = launcher2;
    }

    /**
     * Takes the Composer and an Integer of flags. shouldCompose is true unless the low two bits
     * equal 2: flags 2 give false, and flags 3 give true. When composerImpl.T returns false, the
     * form is not emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        boolean shouldCompose = (intValue & 3) != 2;
        int changed = intValue & 1;
        t2.p_2 composerImpl = (t2.p_2) composer;
        if (composerImpl.T(changed, shouldCompose)) {
            h3.o_2 modifierCompanion = h3.o_2.s;
            // Padding of 24 surrounds the form. The spacing of 8 is reused as the column gap, the
            // hint's bottom padding, the spacer height and the QR box corner argument.
            Modifier paddedModifier = q1.d_2.t(modifierCompanion, 24);
            float spacing = 8;
            // Column holding title, hint, input fields and buttons
            q1.s_2 columnPolicy = q1.r_2.a(q1.h_2.g(spacing), h3.c_2.m0, composerImpl, 6);
            // The column node gets its measure policy, locals, key hash and modifier through the
            // h4.g_2 setters in this order. composerImpl.S picks between creating it with
            // nodeFactory and calling q0, and the same factory and setters are reused for the QR
            // box.
            int columnKeyHash = Long.hashCode(composerImpl.T);
            i1_2 columnLocals = composerImpl.l();
            Modifier columnModifier = h3.a_2.c(composerImpl, paddedModifier);
            h4.h_2.f.getClass();
            h4.f_2 nodeFactory = h4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.q0();
            }
            h4.e_2 setMeasurePolicy = h4.g_2.f;
            t2.q_2.G(composerImpl, columnPolicy, setMeasurePolicy);
            h4.e_2 setLocals = h4.g_2.e;
            t2.q_2.G(composerImpl, columnLocals, setLocals);
            Integer keyHash = columnKeyHash;
            h4.e_2 setKeyHash = h4.g_2.g;
            t2.q_2.y(composerImpl, keyHash, setKeyHash);
            h4.d_2 applyKeyHash = h4.g_2.h;
            t2.q_2.C(composerImpl, applyKeyHash);
            h4.e_2 setModifier = h4.g_2.d;
            t2.q_2.G(composerImpl, columnModifier, setModifier);
            long titleSize = k0.k.x(18);
            androidx.compose.ui.text.font.FontWeight titleWeight = w4.s_2.h0;
            long titleLineHeight = k0.k.x(20);
            long primaryText = ThemeColors.primaryText;
            // The title gets size 18, line height 20 and a bottom padding of 12 before the hint.
            e9_2.d("Вход", q1.d_2.x(modifierCompanion, 0.0F, 0.0F, 0.0F, 12, 7), primaryText, titleSize, titleWeight, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, composerImpl, 1597494, 48, 260008);
            androidx.compose.runtime.ProvidableCompositionLocal localTypography = qa_2.a;
            // The hint uses style field l of the pa_2 read from qa_2.a; the error line later uses
            // field k of the same object.
            androidx.compose.ui.text.TextStyle hintStyle = ((pa_2) composerImpl.j(localTypography)).l;
            long secondaryText = ThemeColors.secondaryText;
            e9_2.d("Используйте тот же пароль, что и для входа в веб-интерфейс. Если включена двухфакторная аутентификация — нужен пароль приложения.", q1.d_2.x(modifierCompanion, 0.0F, 0.0F, 0.0F, spacing, 7), secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composerImpl, 48, 0, 131064);

            t2.u0_2 serverState = this.serverState;
            String server = (String) serverState.getValue();
            // A new StateSetterLambda is built and passed to n0 only when Q() gives the sentinel
            // t2.l.a or f(serverState) is true. Otherwise the object from Q() is reused, so the
            // field keeps the same callback instance across passes.
            boolean serverStateChanged = composerImpl.f(serverState);
            Object onServerChange = composerImpl.Q();
            t2.e_2 empty = t2.l.a;
            if (serverStateChanged || onServerChange == empty) {
                onServerChange = new StateSetterLambda(serverState, 28);
                composerImpl.n0(onServerChange);
            }
            dm.c_2 serverSetter = (dm.c_2) onServerChange;
            Modifier serverFocusModifier = m3.d_2.k(serverFocus);
            // The three focus callbacks below are built only when Q() gives the sentinel, with no
            // change check, so they keep the usernameFocus seen on the first pass.
            Object serverFocusProperties = composerImpl.Q();
            m3.x_2 usernameFocus = this.usernameFocus;
            if (serverFocusProperties == empty) {
                serverFocusProperties = new FocusNextCallback(usernameFocus, 0);
                composerImpl.n0(serverFocusProperties);
            }
            Modifier serverModifier = m3.d_2.i(serverFocusModifier, (dm.c_2) serverFocusProperties);
            y1.l0_2 serverKeyboardOptions = new y1.l0_2(5, 6, 113);
            Object serverOnNext = composerImpl.Q();
            if (serverOnNext == empty) {
                serverOnNext = new FocusNextCallback(usernameFocus, 1);
                composerImpl.n0(serverOnNext);
            }
            dm.c_2 serverNext = (dm.c_2) serverOnNext;
            // The focus callback goes in the third slot of y1.k0_2 here, while the password field
            // fills the first two slots instead.
            y1.k0_2 serverKeyboardActions = new y1.k0_2(null, null, serverNext, null, 59);
            Object serverAction = composerImpl.Q();
            if (serverAction == empty) {
                serverAction = new FocusNextAction(usernameFocus, 0);
                composerImpl.n0(serverAction);
            }
            UiComponents.inputTextField(server, serverSetter, "Адрес сервера", serverModifier, 0, null, serverKeyboardOptions, serverKeyboardActions, (dm.a_2) serverAction, composerImpl, 100663680, 48);

            t2.u0_2 usernameState = this.usernameState;
            String username = (String) usernameState.getValue();
            boolean usernameStateChanged = composerImpl.f(usernameState);
            Object onUsernameChange = composerImpl.Q();
            // Follows the same pattern as the server field, with StateSetterLambda kind 29 and
            // focus callbacks built around passwordFocus.
            if (usernameStateChanged || onUsernameChange == empty) {
                onUsernameChange = new StateSetterLambda(usernameState, 29);
                composerImpl.n0(onUsernameChange);
            }
            dm.c_2 usernameSetter = (dm.c_2) onUsernameChange;
            Modifier usernameFocusModifier = m3.d_2.k(usernameFocus);
            Object usernameFocusProperties = composerImpl.Q();
            m3.x_2 passwordFocus = this.passwordFocus;
            if (usernameFocusProperties == empty) {
                usernameFocusProperties = new FocusNextCallback(passwordFocus, 2);
                composerImpl.n0(usernameFocusProperties);
            }
            Modifier usernameModifier = m3.d_2.i(usernameFocusModifier, (dm.c_2) usernameFocusProperties);
            y1.l0_2 usernameKeyboardOptions = new y1.l0_2(1, 6, 113);
            Object usernameOnNext = composerImpl.Q();
            if (usernameOnNext == empty) {
                usernameOnNext = new FocusNextCallback(passwordFocus, 3);
                composerImpl.n0(usernameOnNext);
            }
            dm.c_2 usernameNext = (dm.c_2) usernameOnNext;
            y1.k0_2 usernameKeyboardActions = new y1.k0_2(null, null, usernameNext, null, 59);
            Object usernameAction = composerImpl.Q();
            if (usernameAction == empty) {
                usernameAction = new FocusNextAction(passwordFocus, 1);
                composerImpl.n0(usernameAction);
            }
            UiComponents.inputTextField(username, usernameSetter, "Имя пользователя", usernameModifier, 0, null, usernameKeyboardOptions, usernameKeyboardActions, (dm.a_2) usernameAction, composerImpl, 100663680, 48);

            t2.u0_2 passwordState = this.passwordState;
            String password = (String) passwordState.getValue();
            boolean passwordStateChanged = composerImpl.f(passwordState);
            Object onPasswordChange = composerImpl.Q();
            if (passwordStateChanged || onPasswordChange == empty) {
                // The password setter is a TextStateSetter rather than a StateSetterLambda, and
                // only this field passes an x4.r_2 instance as the sixth inputTextField argument.
                onPasswordChange = new TextStateSetter(passwordState, 0);
                composerImpl.n0(onPasswordChange);
            }
            dm.c_2 passwordSetter = (dm.c_2) onPasswordChange;
            Modifier passwordModifier = m3.d_2.k(passwordFocus);
            x4.r_2 passwordTransformation = new x4.r_2();
            y1.l0_2 passwordKeyboardOptions = new y1.l0_2(7, 7, 113);
            m3.l focusManager = this.focusManager;
            l2 keyboardController = this.keyboardController;
            t2.u0_2 loadingState = this.loadingState;
            t2.u0_2 scanResultState = this.scanResultState;
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            t2.u0_2 errorState = this.errorState;
            dm.c_2 onLoginSuccess = this.onLoginSuccess;
            // Ten captured objects decide whether this callback is rebuilt: focusManager and scope
            // are checked with h, and the others with f. Any true check replaces the stored
            // object. The LoginAction and the second keyboard action below use the same ten
            // checks.
            boolean doneChanged = composerImpl.h(focusManager) | composerImpl.f(keyboardController) | composerImpl.f(loadingState) | composerImpl.f(serverState) | composerImpl.f(usernameState) | composerImpl.f(passwordState) | composerImpl.f(scanResultState) | composerImpl.h(scope) | composerImpl.f(errorState) | composerImpl.f(onLoginSuccess);
            Object onDoneAction = composerImpl.Q();
            if (doneChanged || onDoneAction == empty) {
                // LoginKeyboardAction kind 1 fills the first slot of y1.k0_2 and kind 0 the
                // second.
                onDoneAction = new LoginKeyboardAction(focusManager, keyboardController, scope, loadingState, serverState, usernameState, passwordState, scanResultState, errorState, onLoginSuccess, 1);
                composerImpl.n0(onDoneAction);
            }
            dm.c_2 onDone = (dm.c_2) onDoneAction;
            boolean goChanged = composerImpl.h(focusManager) | composerImpl.f(keyboardController) | composerImpl.f(loadingState) | composerImpl.f(serverState) | composerImpl.f(usernameState) | composerImpl.f(passwordState) | composerImpl.f(scanResultState) | composerImpl.h(scope) | composerImpl.f(errorState) | composerImpl.f(onLoginSuccess);
            Object onGoAction = composerImpl.Q();
            if (goChanged || onGoAction == empty) {
                onGoAction = new LoginKeyboardAction(focusManager, keyboardController, scope, loadingState, serverState, usernameState, passwordState, scanResultState, errorState, onLoginSuccess, 0);
                composerImpl.n0(onGoAction);
            }
            dm.c_2 onGo = (dm.c_2) onGoAction;
            y1.k0_2 passwordKeyboardActions = new y1.k0_2(onDone, onGo, null, null, 60);
            boolean loginChanged = composerImpl.h(focusManager) | composerImpl.f(keyboardController) | composerImpl.f(loadingState) | composerImpl.f(serverState) | composerImpl.f(usernameState) | composerImpl.f(passwordState) | composerImpl.f(scanResultState) | composerImpl.h(scope) | composerImpl.f(errorState) | composerImpl.f(onLoginSuccess);
            Object passwordAction = composerImpl.Q();
            if (loginChanged || passwordAction == empty) {
                passwordAction = new LoginAction(focusManager, keyboardController, scope, loadingState, serverState, usernameState, passwordState, scanResultState, errorState, onLoginSuccess);
                composerImpl.n0(passwordAction);
            }
            UiComponents.inputTextField(password, passwordSetter, "Пароль", passwordModifier, 0, passwordTransformation, passwordKeyboardOptions, passwordKeyboardActions, (dm.a_2) passwordAction, composerImpl, 384, 16);

            q1.d_2.e(composerImpl, u1_2.h(modifierCompanion, spacing));
            // canSubmit needs loading to be false and mm.l.e0 to return false for each of the
            // three texts. Example: with loading true, the button reads "…" and is disabled
            // whatever was typed, and the texts are not even read, because && stops early.
            String buttonText = ((Boolean) loadingState.getValue()).booleanValue() ? "…" : "Войти";
            boolean canSubmit = !(Boolean) loadingState.getValue() && !mm.l.e0((String) serverState.getValue()) && !mm.l.e0((String) usernameState.getValue()) && !mm.l.e0((String) passwordState.getValue());
            Modifier buttonModifier = u1_2.f(modifierCompanion, 1.0F);
            // LoginSubmitAction kind 4 captures eight objects, leaving out the focus manager and
            // keyboard controller that the keyboard actions also hold.
            boolean submitChanged = composerImpl.f(loadingState) | composerImpl.f(serverState) | composerImpl.f(usernameState) | composerImpl.f(passwordState) | composerImpl.f(scanResultState) | composerImpl.h(scope) | composerImpl.f(errorState) | composerImpl.f(onLoginSuccess);
            Object onSubmit = composerImpl.Q();
            if (submitChanged || onSubmit == empty) {
                onSubmit = new LoginSubmitAction(scope, loadingState, serverState, usernameState, passwordState, scanResultState, errorState, onLoginSuccess, 4);
                composerImpl.n0(onSubmit);
            }
            UiComponents.primaryButton(buttonText, (dm.a_2) onSubmit, buttonModifier, canSubmit, composerImpl, 384, 0);

            // QR scan button
            Modifier qrBackground = k1.o_2.f(l3.g_2.b(u1_2.h(u1_2.f(modifierCompanion, 1.0F), 40), x1.e_2.a(spacing)), o3.x_2.d(4293980660L), o3.x_2.b);
            // The box is clickable only while loading is false. A click runs ChatTask kind 11 with
            // the context and both launchers, and that task is rebuilt when h reports any of the
            // three changed.
            boolean qrEnabled = !(Boolean) loadingState.getValue();
            Context context = this.context;
            d.j_2 qrLauncher = this.qrLauncher;
            d.j_2 permissionLauncher = this.permissionLauncher;
            boolean qrChanged = composerImpl.h(context) | composerImpl.h(qrLauncher) | composerImpl.h(permissionLauncher);
            Object onQrClick = composerImpl.Q();
            if (qrChanged || onQrClick == empty) {
                onQrClick = new ChatTask(context, qrLauncher, permissionLauncher, 11);
                composerImpl.n0(onQrClick);
            }
            Modifier qrModifier = k1.o_2.l(qrBackground, qrEnabled, null, null, (kotlin.jvm.functions.Function0) onQrClick, 14);
            f4.t0_2 boxPolicy = q1.l.d(h3.c_2.e0, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            i1_2 boxLocals = composerImpl.l();
            Modifier boxModifier = h3.a_2.c(composerImpl, qrModifier);
            // The box node follows the same sequence as the column; i2.e_2.q receives both
            // key-hash setters in place of the separate y and C calls.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.q0();
            }
            t2.q_2.G(composerImpl, boxPolicy, setMeasurePolicy);
            t2.q_2.G(composerImpl, boxLocals, setLocals);
            i2.e_2.q(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            t2.q_2.G(composerImpl, boxModifier, setModifier);
            e9_2.d("Сканировать QR для входа", null, primaryText, k0.k.x(14), null, 0L, null, null, k0.k.x(20), 0, false, 0, 0, null, composerImpl, 24582, 48, 260074);
            // This p(true) ends the box node, and the final p(true) of the body ends the column.
            composerImpl.p(true);
            if ((Boolean) loadingState.getValue()) {
                // Both branches call c0 with their own key and then p(false), so the calls stay
                // paired whichever way loading goes.
                composerImpl.c0(-1502130157);
                v6_2.a(null, ThemeColors.accent, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 61);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1502035018);
                composerImpl.p(false);
            }
            // errorState is read again below, so the "" fallback keeps null away from e9_2.d if
            // the second read differs from the first.
            if ((String) errorState.getValue() != null) {
                composerImpl.c0(-1501982504);
                String errorText = (String) errorState.getValue();
                String shownError = errorText == null ? "" : errorText;
                e9_2.d(shownError, null, ThemeColors.error, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((pa_2) composerImpl.j(localTypography)).k, composerImpl, 0, 0, 131066);
                boolean clearChanged = composerImpl.f(errorState) | composerImpl.f(passwordState);
                Object onClear = composerImpl.Q();
                if (clearChanged || onClear == empty) {
                    // ClearErrorAction kind 9 captures both the error and password holders and is
                    // rebuilt when f reports either changed.
                    onClear = new ClearErrorAction(errorState, passwordState, 9);
                    composerImpl.n0(onClear);
                }
                UiComponents.textButton("Очистить", (dm.a_2) onClear, null, false, composerImpl, 6, 12);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-1501584650);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            // Taken when composerImpl.T returns false; no child of the form is emitted on this
            // path.
            composerImpl.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
