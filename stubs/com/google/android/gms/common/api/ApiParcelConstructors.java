package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

/**
 * Hands on to the package-private constructors of Scope and Status that parcel.ParcelCreator (kinds 3 and 4)
 * builds them with from their parcelled fields; it sits in their package since no other class may call them.
 */
public final class ApiParcelConstructors {
    private ApiParcelConstructors() {
    }

    public static Scope scope(int versionCode, String scopeUri) {
        return new Scope(versionCode, scopeUri);
    }

    public static Status status(int statusCode, String statusMessage, PendingIntent resolution, ConnectionResult connectionResult) {
        return new Status(statusCode, statusMessage, resolution, connectionResult);
    }
}
