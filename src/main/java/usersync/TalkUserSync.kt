/*
 * Registers or refreshes a Talk user for a server and returns its local id, blocking the calling
 * thread on every RxJava call. A lazily built singleton gets its UserManager and NcApi injected
 * from ComponentHolder's component. syncUser first looks for an enabled stored user with the same
 * name and normalized server. If that user already has spreed capabilities, it updates the
 * password if needed, marks the user active and returns early. Otherwise it fetches capabilities
 * and profile and stores the user, and on both paths it queues a SignalingSettingsWorker for that
 * id.
 */
package usersync

import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bluelinelabs.logansquare.LoganSquare
import di.ComponentHolder
import javax.inject.Inject
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.jobs.SignalingSettingsWorker
import ru.pelrotra.talk.models.json.capabilities.CapabilitiesOverall
import rx.EventAction
import app.search.CallableSearchTask
import app.search.UserAttributes
import app.search.UserManager
import app.avatar.SpreedUtils

public class TalkUserSync {
    public fun syncUser(serverUrl: String, username: String, appPassword: String, userId: String?): Long? {
        val server = serverUrl.trimEnd('/')
        val auth = SpreedUtils.basicAuthHeader(username, appPassword)

        // A null or blank header aborts the sync before any lookup or network call.
        if (auth.isNullOrBlank()) {
            Log.w(TAG, "Missing credentials for $username")
            return null
        }

        // Only an enabled user matching both name and normalized server counts, and the first
        // match wins.
        val existing = this.userManager
            .observeUsers()
            .blockingGet()
            .firstOrNull { user -> user.userName == username && user.server == server && !user.isDisabled }

        val internalId = existing?.id
        if (internalId != null) {
            val currentUser = this.userManager.getUserFlow(internalId).blockingGet()
            // A stored user without spreed capabilities falls through to the full fetch, and its
            // id is still passed to addOrUpdateUser below.
            if (currentUser.capabilities?.spreedCapability != null) {
                // Each later step loads the user again by id instead of reusing currentUser.
                val freshUser = this.userManager.getUserFlow(internalId).blockingGet()
                // Only a changed password triggers the save task.
                if (freshUser.password != appPassword) {
                    freshUser.password = appPassword
                    EventAction(2, CallableSearchTask(this.userManager, freshUser)).run()
                }

                this.userManager.setUserAsActive(this.userManager.getUserFlow(internalId).blockingGet()).blockingGet()
                enqueueSettingsSync(internalId)

                Log.d(TAG, "User already synced: $username@$server")
                return internalId
            }
        }

        // Both requests block and throw if the call fails, and the cast assumes the capabilities
        // response type.
        val capabilities = this.ncApi.getCapabilities(auth, SpreedUtils.capabilitiesUrl(server)).blockingGet() as CapabilitiesOverall
        val profile = this.ncApi.getUserProfile(auth, SpreedUtils.profileUrl(server)).blockingGet()

        val profileData = profile.ocs?.data
        val capData = capabilities.ocs?.data

        // Without capabilities or a server version nothing is stored, since both are serialized
        // into the user record.
        if (capData?.capabilities == null || capData.serverVersion == null) {
            Log.w(TAG, "Capabilities response incomplete for $server")
            return null
        }

        // Blank values are skipped in order, so with no profile data the login name becomes the
        // display name.
        val displayName = profileData?.displayName?.takeIf { it.isNotBlank() }
            ?: profileData?.displayNameAlt?.takeIf { it.isNotBlank() }
            ?: username

        // The same fallback applies to the user id: the profile's id, then the caller's userId,
        // then username.
        val resolvedUserId = profileData?.userId?.takeIf { it.isNotBlank() }
            ?: userId?.takeIf { it.isNotBlank() }
            ?: username

        val serverUserId: Long? = userManager.addOrUpdateUser(
            username,
            UserAttributes(internalId, server, resolvedUserId, appPassword, displayName, LoganSquare.serialize(capData.capabilities), LoganSquare.serialize(capData.serverVersion), null)
        ).blockingGet().id

        // A null id from the store skips the worker but is still returned.
        if (serverUserId != null) {
            enqueueSettingsSync(serverUserId)
        }

        Log.d("TalkUserSync", "Synced talk user id=$serverUserId for $username@$server")
        return serverUserId
    }

    @Inject
    public lateinit var userManager: UserManager

    @Inject
    public lateinit var ncApi: NcApi

    public companion object {
        private val TAG: String = "TalkUserSync"

        @Volatile
        private var instance: TalkUserSync? = null

        /**
         * Returns null while ComponentHolder has no instance, and building is retried on the next
         * call.
         */
        public fun getInstance(): TalkUserSync? {
            if (instance == null) {
                val holder = ComponentHolder.instance
                if (holder == null) {
                    return null
                }

                val sync = TalkUserSync()
                holder.talkComponent().inject(sync)
                instance = sync
            }

            return instance
        }

        /**
         * Does nothing when there is no ComponentHolder, and otherwise hands the worker the local
         * id under KEY_INTERNAL_USER_ID.
         */
        private fun enqueueSettingsSync(userId: Long) {
            val holder = ComponentHolder.instance ?: return
            val inputData = Data.Builder()
                .putLong("KEY_INTERNAL_USER_ID", userId)
                .build()

            val work = OneTimeWorkRequest.Builder(SignalingSettingsWorker::class.java)
                .setInputData(inputData)
                .build()

            // ComponentHolder's instance is passed as the Context that WorkManager needs.
            WorkManager.getInstance(holder).enqueue(work)
            Log.d(TAG, "Enqueued SignalingSettingsWorker for user $userId (HPB)")
        }
    }
}
