// Stand-in for firebase-messaging's FirebaseMessagingService (not served by the registry): the push library's
// service, which hands the app's subclass each message (onMessageReceived) and each new token (onNewToken).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
