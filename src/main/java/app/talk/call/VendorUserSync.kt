/*
 * Reports whether the Talk user is ready for a call by running NativeUserSync on the IO
 * dispatcher, and only when the application is a TalkApplication.
 */
package app.talk.call

import android.content.Context
import android.util.Log
import app.auth.AuthSession
import app.di.TalkApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

object VendorUserSync {
    val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Any other application type, or any throwable from the sync, gives false, which makes
     * launchNativeCall show its error toast.
     */
    suspend fun syncVendorUser(context: Context, session: AuthSession): Boolean =
        try {
            val application = context.applicationContext
            if (application is TalkApplication) {
                withContext(Dispatchers.IO) { NativeUserSync.run(session) }
            } else {
                Log.w("TalkVendorUserSync", "Application is not PelrotraTalkApplication, skip sync")
                false
            }
        } catch (throwable: Throwable) {
            Log.w("TalkVendorBootstrap", "Talk user sync failed: ${throwable.message}")
            false
        }

}
