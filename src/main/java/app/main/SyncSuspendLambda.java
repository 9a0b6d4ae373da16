/*
 * Suspend block that opens the biometric prompt at most once per run. create copies every captured
 * value into a new instance bound to the given continuation, and invoke builds such an instance
 * and runs invokeSuspend, which never suspends and always returns kotlin.Unit.
 */
package app.main;

import android.content.Context;

import app.auth.AppLockPrefs;

import kotlin.jvm.functions.Function2;

public final class SyncSuspendLambda extends vl.i_2 implements Function2<Object, Object, Object> {
    public final f7.x_2 account;
    public final boolean autoSync;
    public final Context context;
    public final boolean forceRefresh;
    public final t2.u0_2 isSyncing;
    public final t2.u0_2 lastSync;
    public final AppLockPrefs networkState;
    public final dm.a_2 onSynced;

    public SyncSuspendLambda(AppLockPrefs appLockPrefs, boolean z, f7.x_2 sessionListener, t2.u0_2 mutableState, Context context, boolean z2, t2.u0_2 mutableState2, dm.a_2 action, tl.c_2 continuation) {
        super(2, continuation);
        this.networkState = appLockPrefs;
        this.autoSync = z;
        this.account = sessionListener;
        this.isSyncing = mutableState;
        this.context = context;
        this.forceRefresh = z2;
        this.lastSync = mutableState2;
        this.onSynced = action;
    }

    @Override
    public final tl.c_2 create(Object obj, tl.c_2 continuation) {
        return new SyncSuspendLambda(this.networkState, this.autoSync, this.account, this.isSyncing, this.context, this.forceRefresh, this.lastSync, this.onSynced, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (tl.c_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ul.a_2 coroutineSingletons = ul.a_2.COROUTINE_SUSPENDED;
        // The incoming result is passed to np.d_2.E before any checks run.
        np.d_2.E(obj);
        // All four must hold: biometrics enabled in the prefs, autoSync true, an account present
        // and isSyncing false; for example, while isSyncing is true no prompt is shown, whatever
        // the other three are.
        if (this.networkState.isBiometricEnabled() && this.autoSync && this.account != null && !((Boolean) this.isSyncing.getValue()).booleanValue()) {
            AppScreensKt.showBiometricPrompt(this.account, this.context, this.forceRefresh, this.lastSync, (kotlin.jvm.functions.Function0) this.onSynced, this.isSyncing);
        }
        return kotlin.Unit.INSTANCE;
    }
}
