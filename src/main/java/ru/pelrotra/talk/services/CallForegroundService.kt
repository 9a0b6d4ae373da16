package ru.pelrotra.talk.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Keeps a running call in the foreground; launchNativeCall stops it before a new call opens.
 * Nothing binds to it.
 */
class CallForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
