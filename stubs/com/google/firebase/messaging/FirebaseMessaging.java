// Stand-in for Firebase Cloud Messaging (not served by the registry): no push service, so there is
// no token to delete and getting one fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> deleteToken() {
        return new Task<>(null, null);
    }

    public Task<String> getToken() {
        return new Task<>(null, new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }
}
