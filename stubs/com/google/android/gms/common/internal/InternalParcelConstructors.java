package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;

/**
 * Hands on to the package-private constructors of ResolveAccountRequest (zat) and ResolveAccountResponse (zav) that
 * parcel.ParcelCreator (kinds 14 and 10) builds them with from their parcelled fields; it sits in their package since
 * no other class may call them.
 */
public final class InternalParcelConstructors {
    private InternalParcelConstructors() {
    }

    public static zat resolveAccountRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccountHint) {
        return new zat(versionCode, account, sessionId, signInAccountHint);
    }

    public static zav resolveAccountResponse(int versionCode, IBinder accountAccessor, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        return new zav(versionCode, accountAccessor, connectionResult, saveDefaultAccount, fromCrossClientAuth);
    }
}
