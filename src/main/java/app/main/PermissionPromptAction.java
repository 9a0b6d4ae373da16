/*
 * Handles acceptance of a permission prompt. It hides the dialog, records in shared preferences
 * that the prompt was shown, marks a prompt as pending, and hands a ChatTask built from the scope,
 * context and session to the requester callback.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth.AuthSession;

import app.chat3.ChatTask;

public final class PermissionPromptAction implements dm.a_2 {
    public final Context context;
    public final AuthSession permissions;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SharedPreferences prefs;
    public final t2.u0_2 dialogVisible;
    public final dm.c_2 permissionRequester;
    public final t2.u0_2 promptPending;

    public PermissionPromptAction(Context context, SharedPreferences sharedPreferences, AuthSession authSession, dm.c_2 permissionRequester, kotlinx.coroutines.CoroutineScope coroutineScope, t2.u0_2 mutableState, t2.u0_2 mutableState2) {
        this.prefs = sharedPreferences;
        this.dialogVisible = mutableState;
        this.permissionRequester = permissionRequester;
        this.promptPending = mutableState2;
        this.scope = coroutineScope;
        this.context = context;
        this.permissions = authSession;
    }

    @Override
    public final Object a() {
        this.dialogVisible.setValue(Boolean.FALSE);
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // later read in this process therefore already sees true before the requester runs.
        this.prefs.edit().putBoolean("runtime_permissions_prompted_v2", true).apply();
        this.promptPending.setValue(Boolean.TRUE);
        this.permissionRequester.invoke(new ChatTask(this.scope, this.context, this.permissions, 9));
        return kotlin.Unit.INSTANCE;
    }
}
