/*
 * Composable body for the PIN setup flow, chosen by variant. Variant 0 emits a container through
 * p2.m8_2.a whose content is a new PinFlowContent with variant 1 and the same captured values.
 * Variant 1 reads pinState and shows PinInfoScreen for the Choose step or AuthHeader for the
 * create and confirm steps. It wires in cached handlers that share pinInput, pinConfirm,
 * loadingState and pinState. Because the step is read from pinState on every call, whatever writes
 * pinState decides which branch the next call takes.
 */
package app.main;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.auth.AppLockPrefs;
import app.chat3.ScheduledStateReset;
import app.ui6.ActionRunnable;

import kotlin.jvm.functions.Function2;

public final class PinFlowContent implements Function2 {
    /**
     * 0 draws the outer container; any other value draws the content for the current step.
     */
    public final int variant;
    public final Context context;
    public final boolean enabled;
    public final dm.a_2 onCancel;
    public final dm.a_2 onConfirm;
    public final AppLockPrefs router;
    public final t2.u0_2 pinConfirm;
    public final t2.u0_2 pinInput;
    public final t2.u0_2 pinState;
    public final f7.x_2 session;
    public final t2.u0_2 loadingState;

    public PinFlowContent(boolean z, f7.x_2 sessionListener, Context context, AppLockPrefs appLockPrefs, dm.a_2 action, dm.a_2 action2, t2.u0_2 mutableState, t2.u0_2 mutableState2, t2.u0_2 mutableState3, t2.u0_2 mutableState4, int i) {
        this.variant = i;
        this.enabled = z;
        this.session = sessionListener;
        this.context = context;
        this.router = appLockPrefs;
        this.onConfirm = action;
        this.onCancel = action2;
        this.pinState = mutableState;
        this.pinInput = mutableState2;
        this.pinConfirm = mutableState3;
        this.loadingState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                t2.p_2 composerImpl = (t2.p_2) composer;
                // The low two bits of the second argument feed T; when it returns false, W is
                // called and nothing new is emitted.
                if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                    // The inner lambda repeats every captured value with variant 1, so both levels
                    // work on the same states and actions.
                    p2.m8_2.a(q1.d_2.v(q1.u1_2.f(h3.o_2.s, 1.0f), 20, 0.0f, 2), x1.e_2.a(16), o3.r_2.c, 0L, 0.0f, 0.0f, b3.k.c(1221423669, new PinFlowContent(this.enabled, this.session, this.context, this.router, this.onConfirm, this.onCancel, this.pinState, this.pinInput, this.pinConfirm, this.loadingState, 1), composerImpl), composerImpl, 12583302, 120);
                } else {
                    composerImpl.W();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                t2.p_2 composerImpl2 = (t2.p_2) composer2;
                if (!composerImpl2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composerImpl2.W();
                    return kotlin.Unit.INSTANCE;
                }
                // Ordinals follow PinStep's declaration order: 0 Choose, 1 PinCreate, 2
                // PinConfirm.
                int ordinal = ((PinStep) this.pinState.getValue()).ordinal();
                AppLockPrefs appLockPrefs = this.router;
                dm.a_2 action = this.onConfirm;
                dm.a_2 action2 = this.onCancel;
                t2.u0_2 mutableState = this.pinInput;
                t2.u0_2 mutableState2 = this.pinConfirm;
                t2.u0_2 mutableState3 = this.loadingState;
                t2.u0_2 mutableState4 = this.pinState;
                // t2.l.a marks an empty cache slot; each block below reuses the value read by Q
                // unless the slot is empty or a checked input changed, and stores a new value with
                // n0.
                t2.e_2 emptyComposerKey = t2.l.a;
                switch (ordinal) {
                    case 0:
                        t2.p_2 composerImpl3 = (t2.p_2) composer2;
                        // Every branch opens a group with c0 and closes it with p(false),
                        // including the unknown-step branch before it throws.
                        composerImpl3.c0(1262077000);
                        String str2 = (String) mutableState.getValue();
                        Object cached = composerImpl3.Q();
                        if (cached == emptyComposerKey) {
                            // This reset depends only on the four state holders, so no input is
                            // checked before it is reused.
                            cached = new ScheduledStateReset(mutableState, mutableState2, mutableState3, mutableState4, 2);
                            composerImpl3.n0(cached);
                        }
                        dm.a_2 actionRunner = (dm.a_2) cached;
                        f7.x_2 sessionListener = this.session;
                        // Rebuild the info-screen confirm handler when the session listener,
                        // context, prefs or either action differs from the last call.
                        boolean changed = composerImpl3.h(sessionListener) | composerImpl3.h(this.context) | composerImpl3.h(appLockPrefs) | composerImpl3.f(action) | composerImpl3.f(action2);
                        Object cached2 = composerImpl3.Q();
                        if (changed || cached2 == emptyComposerKey) {
                            cached2 = new ActionRunnable(mutableState, sessionListener, this.context, appLockPrefs, action, action2, 5);
                            composerImpl3.n0(cached2);
                        }
                        dm.a_2 actionRunner2 = (dm.a_2) cached2;
                        boolean changed2 = composerImpl3.h(appLockPrefs) | composerImpl3.f(action2);
                        Object cached3 = composerImpl3.Q();
                        if (changed2 || cached3 == emptyComposerKey) {
                            // The skip handler needs only the prefs and the cancel action, so only
                            // those two are checked.
                            cached3 = new SkipFinisher(appLockPrefs, (kotlin.jvm.functions.Function0) action2);
                            composerImpl3.n0(cached3);
                        }
                        AppScreensKt.PinInfoScreen(this.enabled, str2, (kotlin.jvm.functions.Function0) actionRunner, (kotlin.jvm.functions.Function0) actionRunner2, (kotlin.jvm.functions.Function0) cached3, composerImpl3, 390);
                        composerImpl3.p(false);
                        return kotlin.Unit.INSTANCE;
                    case 1:
                    case 2:
                        t2.p_2 composerImpl4 = (t2.p_2) composer2;
                        composerImpl4.c0(1262098965);
                        PinStep pinStep = (PinStep) mutableState4.getValue();
                        PinStep pinStep2 = PinStep.PinCreate;
                        // Both texts test for PinCreate only: in PinCreate the user is asked to
                        // create the PIN, and in PinConfirm to repeat it.
                        String str3 = pinStep == pinStep2 ? "Придумайте PIN-код" : "Повторите PIN-код";
                        String str4 = (PinStep) mutableState4.getValue() == pinStep2 ? "Введите 4 цифры на клавиатуре ниже" : "Подтвердите PIN-код ещё раз";
                        // The digit count comes from pinConfirm while pinInput is passed whole as
                        // the fourth argument: with pinConfirm "12" the header gets 2.
                        int length = ((String) mutableState2.getValue()).length();
                        String str5 = (String) mutableState.getValue();
                        boolean changed3 = composerImpl4.h(appLockPrefs) | composerImpl4.f(action) | composerImpl4.f(action2);
                        Object cached4 = composerImpl4.Q();
                        if (changed3 || cached4 == emptyComposerKey) {
                            // The digit handler gets all four states plus the prefs and both
                            // actions, yet only the prefs and actions are checked for change.
                            cached4 = new PinDigitHandler(mutableState2, mutableState, mutableState4, mutableState3, appLockPrefs, (kotlin.jvm.functions.Function0) action, (kotlin.jvm.functions.Function0) action2);
                            composerImpl4.n0(cached4);
                        }
                        kotlin.jvm.functions.Function1 actionRunner3 = (kotlin.jvm.functions.Function1) cached4;
                        Object cached5 = composerImpl4.Q();
                        if (cached5 == emptyComposerKey) {
                            // The remover works only on pinConfirm and pinInput and is cached on
                            // first use.
                            cached5 = new DigitRemover(mutableState2, mutableState);
                            composerImpl4.n0(cached5);
                        }
                        kotlin.jvm.functions.Function0 actionRunner4 = (kotlin.jvm.functions.Function0) cached5;
                        Object cached6 = composerImpl4.Q();
                        if (cached6 == emptyComposerKey) {
                            cached6 = new ScheduledStateReset(mutableState, mutableState2, mutableState3, mutableState4, 3);
                            composerImpl4.n0(cached6);
                        }
                        AppScreensKt.AuthHeader(str3, str4, length, str5, actionRunner3, actionRunner4, (kotlin.jvm.functions.Function0) cached6, null, composerImpl4, 14158848, 768);
                        composerImpl4.p(false);
                        return kotlin.Unit.INSTANCE;
                    default:
                        t2.p_2 composerImpl5 = (t2.p_2) composer2;
                        composerImpl5.c0(1262076256);
                        composerImpl5.p(false);
                        // Reached only by an ordinal outside the three declared steps.
                        throw new ac.e_2(14);
                }
        }
    }
}
