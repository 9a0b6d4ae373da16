/*
 * Keeps at most one incoming call active and parks later calls in a first-in, first-out queue,
 * both stored as JSON in a private SharedPreferences file. onIncomingCall derives a room token,
 * drops duplicates, and either presents the call or appends it to the queue. endCall and
 * onCallTimeout clear the active call and promote the head of the queue through showNextQueued.
 * presentCall builds the PendingIntents, optionally starts ringing, and posts a CallStyle
 * notification with a plain fallback, both under one notification id. In onIncomingCall, endCall
 * and onCallTimeout every read-modify-write of the stored state happens inside synchronized(lock),
 * and ended-call listeners run only after the lock is released.
 */
package app.calls

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import app.session.AccountProvider
import app.callback.ValueCallback2
import vo.JsonArray
import vo.JsonObject2
import app.util.TaggedRunnable
import app.viewmodel.ViewModelResolver
import java.util.concurrent.CopyOnWriteArraySet
import ru.torvanex.pelrotra.core.push.F7CallActionReceiver
import ru.torvanex.pelrotra.core.push.F7FirebaseMessagingService
import ru.torvanex.pelrotra.mobile.R

/** Active + queued incoming call state for Pelrotra mobile. */
object IncomingCallQueue {
    private const val TAG = "F7IncomingCallQueue"

    private const val PREFS_NAME = "f7push_call_queue"

    private const val KEY_QUEUE = "queue"

    private const val KEY_ACTIVE_TOKEN = "active_token"

    private const val KEY_ACTIVE_AT = "active_at"

    private const val KEY_ACTIVE_CALL = "active_call"

    /**
     * Both the in-process handler timeout and the backup alarm are measured from this 30 s window.
     */
    private const val CALL_TIMEOUT_MS = 30_000L

    // An active call older than this is treated as stale.
    private const val STALE_MS = 180_000L

    private const val CHANNEL_CALLS = "f7_mobile_calls_v3"

    private const val CHANNEL_MESSAGES = "f7_mobile_messages"

    private const val EXTRA_ROOM_TOKEN = "ru.torvanex.pelrotra.mobile.ROOM_TOKEN"

    /**
     * A single id is used for every call notification, so posting a new or repeated call replaces
     * the previous one instead of stacking.
     */
    private const val NOTIF_ID_BASE = 5000

    private const val REQ_FULLSCREEN = 5000

    /**
     * Decline has a fixed request code, so with FLAG_UPDATE_CURRENT each new call overwrites the
     * room token extra of the same PendingIntent.
     */
    private const val REQ_DECLINE = 5001

    /**
     * The fixed request code lets cancelTimeout rebuild a matching PendingIntent to cancel the
     * alarm.
     */
    private const val REQ_TIMEOUT = 5002

    /**
     * Guards the queue and active-call keys in preferences; the entry points hold it around each
     * read-modify-write.
     */
    val lock = Any()

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the last posted timeout; scheduleTimeout removes it before posting a new one, so at
     * most one handler timeout is pending at a time.
     */
    var timeoutRunnable: TaggedRunnable? = null

    // Notified with the room token of a call that has ended.
    val listeners = CopyOnWriteArraySet<ValueCallback2<String>>()

    /**
     * Handles a new incoming call. Returns true when the call notification
     * was shown, false when it was queued behind an active call, was already
     * queued, or could not be shown.
     */
    fun onIncomingCall(
        service: F7FirebaseMessagingService,
        title: String,
        body: String,
        acceptUrl: String?,
        callId: String?,
        callerId: String?,
    ): Boolean {
        val roomToken = run {
            val fromUrl = acceptUrl?.takeIf { it.isNotBlank() }?.let { url ->
                val path = runCatching { Uri.parse(url).path }.getOrNull() ?: url
                val idx = path.indexOf("/call/")
                if (idx >= 0) {
                    val tail = path.substring(idx + "/call/".length)
                    // Stops at the next path, query or fragment delimiter; an empty tail, as in
                    // "/call/", yields null and falls through to callId.
                    tail.takeWhile { it != '/' && it != '?' && it != '#' }
                        .takeIf { it.isNotBlank() }
                } else {
                    null
                }
            }
            fromUrl
                ?: callId?.trim()?.takeIf { it.isNotEmpty() }
                ?: ("call:" + kotlin.math.abs(title.hashCode()))
        }

        val displayName = CallIdentifier.describe(title, body, callerId)

        val call = PendingCall(
            roomToken = roomToken,
            title = title,
            body = body,
            acceptUrl = acceptUrl,
            displayName = displayName,
        )

        // All queue/active state mutations must be atomic across threads.
        synchronized(lock) {
            val prefs = service.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

            val stale = prefs.getString(KEY_ACTIVE_TOKEN, "") ?: ""
            if (stale.isNotEmpty()) {
                val ts = prefs.getLong(KEY_ACTIVE_AT, 0L)
                // A missing or zero timestamp counts as expired; e.g. an active_at set 200 000 ms
                // ago exceeds STALE_MS and frees the slot for this call.
                val expired = ts <= 0L || (System.currentTimeMillis() - ts) > STALE_MS
                if (expired) {
                    Log.w(TAG, "Clearing stale active call: $stale")
                    clearActive(prefs)
                }
            }

            val activeToken = prefs.getString(KEY_ACTIVE_TOKEN, "") ?: ""

            // A repeated push for the call already showing re-posts it without ringing and
            // refreshes active_at, which keeps the stale check from expiring it; the timeout is
            // not rescheduled.
            if (roomToken == activeToken) {
                val ok = presentCall(service, call, 0, ringing = false)
                if (ok) prefs.edit().putLong(KEY_ACTIVE_AT, System.currentTimeMillis()).apply()
                return ok
            }

            val queue = loadQueue(prefs)
            // The return inside runCatching leaves onIncomingCall because the lambda is inline;
            // malformed entries are skipped.
            for (i in 0 until queue.size) {
                runCatching {
                    val item = queue.getObject(i)
                    if (roomToken == item.optString("roomToken", "")) {
                        return false
                    }
                }
            }

            // With no active call the new call is shown and rings now, and it is recorded as
            // active only if the notification was posted.
            if (activeToken.isEmpty()) {
                val ok = presentCall(service, call, 0, ringing = true)
                if (ok) {
                    saveActiveCall(prefs, call)
                    scheduleTimeout(service, roomToken)
                }
                return ok
            } else {
                // Queued calls stay silent until showNextQueued promotes them.
                queue.put(call.toPayload())
                prefs.edit().putString(KEY_QUEUE, queue.toString()).apply()
                Log.d(TAG, "Call queued: $roomToken, queue size=${queue.size}")
                return false
            }
        }
    }

    /**
     * Builds a generic notification with no caller details; it serves as the public version of
     * call notifications on a secure lock screen.
     */
    fun buildForegroundNotification(context: Context, fullScreenIntent: PendingIntent): Notification =
        NotificationCompat.Builder(context, CHANNEL_CALLS).apply {
            setSmallIcon(android.R.drawable.stat_sys_phone_call)
            setContentTitle("Pelrotra")
            setContentText("Входящий звонок")
            setCategory(NotificationCompat.CATEGORY_CALL)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setContentIntent(fullScreenIntent)
        }.build()

    /**
     * Removes all three active-call keys in one edit so no partial active state remains.
     */
    fun clearActive(prefs: SharedPreferences) {
        prefs.edit()
            .remove(KEY_ACTIVE_TOKEN)
            .remove(KEY_ACTIVE_AT)
            .remove(KEY_ACTIVE_CALL)
            .apply()
    }

    /**
     * Extras don't take part in PendingIntent matching, so the null-token variant built by
     * cancelTimeout still matches the alarm that was set with a token.
     */
    fun createTimeoutIntent(context: Context, roomToken: String?): PendingIntent {
        val intent = Intent(context, F7CallActionReceiver::class.java).apply {
            action = "ru.torvanex.pelrotra.action.CALL_TIMEOUT"
            roomToken?.let { putExtra("roomToken", it) }
        }
        return PendingIntent.getBroadcast(
            context,
            REQ_TIMEOUT,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * Ends the active call (stops ringing, dismisses it and shows the next
     * queued call), or only drops the given call from the queue when it is
     * not the active one.
     */
    @JvmStatic
    fun endCall(context: Context, roomToken: String?) {
        // Captured inside the lock and consumed after it, so listener code runs without holding
        // lock.
        var notifyEndedToken: String? = null
        synchronized(lock) {
            val prefs = context.applicationContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val activeToken = prefs.getString(KEY_ACTIVE_TOKEN, "") ?: ""
            val queue = loadQueue(prefs)

            // A token that is not the active one only removes that call from the queue, and no
            // notification, timeout or listener is touched. A null or blank token, or the active
            // token, ends the active call.
            if (!roomToken.isNullOrBlank() && roomToken.trim() != activeToken) {
                val filtered = JsonArray()
                for (i in 0 until queue.size) {
                    runCatching {
                        val item = queue.getObject(i)
                        val qt = item.optString("roomToken", "")
                        if (roomToken.trim() != qt) {
                            filtered.put(item)
                        }
                    }
                }
                // The rebuilt array is written back even when nothing matched.
                prefs.edit().putString(KEY_QUEUE, filtered.toString()).apply()
                return
            }

            cancelTimeout(context)
            dismissNotification(context)
            clearActive(prefs)
            // This is null when nothing was active; listeners are then skipped, but the queue head
            // is still promoted.
            notifyEndedToken = activeToken.takeIf { it.isNotEmpty() }
            showNextQueued(context, prefs, queue)
        }
        notifyEndedToken?.let { token ->
            for (listener in listeners) {
                // A failing listener is isolated so the others are still notified.
                runCatching { listener.invoke(token) }
            }
        }
    }

    fun onCallTimeout(context: Context, roomToken: String?) {
        var endedToken: String? = null
        synchronized(lock) {
            val prefs = context.applicationContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val activeToken = prefs.getString(KEY_ACTIVE_TOKEN, "") ?: ""
            // With nothing active, a late timeout for an already-ended call does nothing.
            if (activeToken.isEmpty()) return
            // A timeout carrying a different token, from an earlier call, is ignored.
            if (!roomToken.isNullOrBlank() && roomToken.trim() != activeToken) return

            // Capture before clearing: an unanswered call that times out is
            // reported as a missed call.
            val missed = loadActiveCall(prefs)
            cancelTimeout(context)
            dismissNotification(context)
            clearActive(prefs)
            endedToken = activeToken
            Log.i(TAG, "Call timed out (unanswered): $activeToken")
            // The missed-call notice is posted after the active state is cleared and before the
            // next queued call rings.
            missed?.let { showMissedCallNotification(context, it) }
            showNextQueued(context, prefs, loadQueue(prefs))
        }
        endedToken?.let { token ->
            for (listener in listeners) {
                runCatching { listener.invoke(token) }
            }
        }
    }

    /**
     * Rebuilds the active call from its JSON copy. It returns null when no copy exists, when the
     * copy lacks a roomToken, or when it cannot be parsed. acceptUrl stays null unless that key
     * was stored.
     */
    fun loadActiveCall(prefs: SharedPreferences): PendingCall? {
        val payload = prefs.getString(KEY_ACTIVE_CALL, null) ?: return null
        return try {
            val obj = JsonObject2(payload)
            PendingCall(
                roomToken = obj.getString("roomToken"),
                title = obj.optString("title", ""),
                body = obj.optString("body", ""),
                acceptUrl = obj.optString("acceptUrl", "").takeIf { obj.values.containsKey("acceptUrl") },
                displayName = obj.optString("displayName", ""),
            )
        } catch (t: Throwable) {
            null
        }
    }

    fun loadQueue(prefs: SharedPreferences): JsonArray {
        // A missing key reads as an empty array, and unparsable content also yields an empty
        // array, so a corrupt queue never blocks new calls.
        val raw = prefs.getString(KEY_QUEUE, "[]") ?: ""
        return try {
            JsonArray(raw)
        } catch (t: Throwable) {
            JsonArray()
        }
    }

    fun showNextQueued(context: Context, prefs: SharedPreferences, queue: JsonArray) {
        // An empty queue removes the key instead of storing "[]".
        if (queue.size == 0) {
            prefs.edit().remove(KEY_QUEUE).apply()
            return
        }
        try {
            // The head is the oldest queued call; getString throws if roomToken is missing, which
            // lands in the catch below.
            val first = queue.getObject(0)
            val next = PendingCall(
                roomToken = first.getString("roomToken"),
                title = first.optString("title", ""),
                body = first.optString("body", ""),
                acceptUrl = first.optString("acceptUrl", "").takeIf { first.values.containsKey("acceptUrl") },
                displayName = first.optString("displayName", ""),
            )
            val remaining = JsonArray()
            for (i in 1 until queue.size) {
                remaining.put(queue.get(i))
            }
            // The shortened queue is saved before presentation; e.g. a queue of three leaves two,
            // and the subtitle then reports 2 waiting.
            prefs.edit().putString(KEY_QUEUE, remaining.toString()).apply()
            // Only a call that was actually shown becomes active and gets a timeout.
            if (presentCall(context, next, remaining.size, ringing = true)) {
                saveActiveCall(prefs, next)
                scheduleTimeout(context, next.roomToken)
            }
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to parse queued call", t)
            // Any parse failure discards the whole queue, so a bad head is not retried on every
            // later promotion.
            prefs.edit().remove(KEY_QUEUE).apply()
        }
    }

    fun presentCall(
        context: Context,
        call: PendingCall,
        queuedCount: Int,
        ringing: Boolean,
    ): Boolean {
        ViewModelResolver.reset(context)
        var subtitle = call.body
        // Appends a plural count of waiting calls on a new line under the body.
        if (queuedCount > 0) {
            subtitle = subtitle + "\n" +
                context.resources.getQuantityString(R.plurals.call_queue_waiting, queuedCount, queuedCount)
        }

        val joinUrl = call.acceptUrl?.takeIf { it.isNotBlank() }
            ?: AccountProvider(context).currentSession()?.let { session ->
                session.serverUrl.trimEnd('/') + "/call/" + call.roomToken.trim()
            }
            ?: run {
                Log.w(TAG, "Cannot resolve join URL for call ${call.roomToken}")
                return false
            }

        val joinUrlNoFragment = joinUrl.substringBefore('#')

        // Room tokens can be arbitrary strings — hash them into a stable small range.
        val reqOffset = kotlin.math.abs(call.roomToken.hashCode() % 10000)

        // reqOffset lies in 0..9999; e.g. hashCode -12345 gives abs(-2345) = 2345. Full-screen,
        // accept and preview add 5000, 55000 and 65000 to it, ranges that never overlap.
        val fullScreenIntent = PendingIntent.getActivity(
            context,
            REQ_FULLSCREEN + reqOffset,
            buildFullScreenIntent(context, call, joinUrlNoFragment, autoAccept = true),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // Accept and preview carry identical intents, and only their distinct request codes keep
        // them as separate PendingIntents.
        val acceptIntent = PendingIntent.getActivity(
            context,
            REQ_FULLSCREEN + 50000 + reqOffset,
            buildFullScreenIntent(context, call, joinUrlNoFragment, autoAccept = false),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val declineIntent = PendingIntent.getBroadcast(
            context,
            REQ_DECLINE,
            Intent(context, F7CallActionReceiver::class.java).apply {
                action = "ru.torvanex.pelrotra.action.DECLINE_CALL"
                putExtra("notificationId", NOTIF_ID_BASE)
                putExtra("roomToken", call.roomToken)
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val previewIntent = PendingIntent.getActivity(
            context,
            REQ_FULLSCREEN + 60000 + reqOffset,
            buildFullScreenIntent(context, call, joinUrlNoFragment, autoAccept = false),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val pendings = CallPendingIntents(
            fullScreen = fullScreenIntent,
            accept = acceptIntent,
            decline = declineIntent,
            preview = previewIntent,
        )

        // Ringing starts before posting; a ringer failure is logged and does not stop the
        // notification.
        if (ringing) {
            try {
                CallRinger.startRinging(context, call.roomToken)
            } catch (t: Throwable) {
                Log.w(TAG, "Ringtone start failed", t)
            }
        }

        // CallStyle is tried first; if it throws, a plain notification with explicit actions is
        // tried next.
        var notified = true
        try {
            showCallStyleNotification(context, call, subtitle, pendings)
        } catch (t: Throwable) {
            Log.w(TAG, "CallStyle notification failed, using fallback", t)
            try {
                showFallbackNotification(context, call, subtitle, pendings)
            } catch (t2: Throwable) {
                Log.e(TAG, "Fallback call notification failed", t2)
                notified = false
            }
        }

        // When neither notification was posted, any ringing just started is stopped so no sound
        // plays without a visible call.
        if (!notified) {
            synchronized(CallRinger.lock) {
                CallRinger.releasePlayer(false)
            }
        }
        return notified
    }

    fun scheduleTimeout(context: Context, roomToken: String) {
        val appContext = context.applicationContext
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        val runnable = TaggedRunnable(16, appContext, roomToken)
        timeoutRunnable = runnable
        mainHandler.postDelayed(runnable, CALL_TIMEOUT_MS)

        runCatching {
            val am = appContext.getSystemService(AlarmManager::class.java) ?: return@runCatching
            // The backup alarm is set 5 s after the handler deadline: posting at t gives the
            // handler t+30 s and the alarm t+35 s. RTC_WAKEUP with setAndAllowWhileIdle lets it
            // fire while the device idles.
            am.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + CALL_TIMEOUT_MS + 5000L,
                createTimeoutIntent(appContext, roomToken),
            )
        }.onFailure { t -> Log.w(TAG, "Timeout alarm schedule failed", t) }
    }

    fun showCallStyleNotification(
        context: Context,
        call: PendingCall,
        subtitle: String,
        pendings: CallPendingIntents,
    ) {
        // The name falls back from displayName to title to a string resource, so Person never gets
        // a blank name.
        val personName = call.displayName.ifBlank { call.title }.ifBlank {
            context.getString(R.string.incoming_call_subtitle)
        }
        val caller = Person.Builder().setName(personName).build()
        // This is true below API 34. On API 34 and later it is false only when the system reports
        // that full-screen intents are not permitted, and true when NotificationManager is
        // missing.
        val fullScreenAllowed = !run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) false
            else context.getSystemService(NotificationManager::class.java)
                ?.canUseFullScreenIntent() == false
        }
        // Answering uses the fullScreen intent, which auto-accepts; hanging up sends the decline
        // broadcast.
        val callStyle = NotificationCompat.CallStyle.forIncomingCall(
            caller,
            pendings.decline,
            pendings.fullScreen,
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_CALLS).apply {
            setSmallIcon(android.R.drawable.stat_sys_phone_call)
            setContentTitle(call.displayName.ifBlank { call.title })
            setContentText(subtitle)
            setStyle(callStyle)
            setCategory(NotificationCompat.CATEGORY_CALL)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            // The lock-screen public version hides the caller and body.
            setPublicVersion(buildForegroundNotification(context, pendings.accept))
            // Ongoing and alert-once, so reposting under the same id for a repeated push does not
            // re-alert; the notification itself carries no sound, defaults or vibration.
            setOngoing(true)
            setAutoCancel(false)
            setOnlyAlertOnce(true)
            setSound(null)
            setDefaults(0)
            setVibrate(null)
            // Tapping the body opens the call screen without auto-accepting.
            setContentIntent(pendings.accept)
            if (fullScreenAllowed) {
                setFullScreenIntent(pendings.preview, true)
            }
        }.build()

        // Throwing when NotificationManager is missing makes presentCall try the fallback and then
        // report failure.
        context.getSystemService(NotificationManager::class.java)?.notify(NOTIF_ID_BASE, notification)
            ?: throw IllegalStateException("NotificationManager unavailable")
    }

    fun showFallbackNotification(
        context: Context,
        call: PendingCall,
        subtitle: String,
        pendings: CallPendingIntents,
    ) {
        val fullScreenAllowed = !run {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) false
            else context.getSystemService(NotificationManager::class.java)
                ?.canUseFullScreenIntent() == false
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_CALLS).apply {
            setSmallIcon(android.R.drawable.stat_sys_phone_call)
            setContentTitle(call.displayName.ifBlank { call.title })
            setContentText(subtitle)
            // BigTextStyle keeps a multi-line subtitle that includes the waiting count readable.
            setStyle(NotificationCompat.BigTextStyle().bigText(subtitle))
            setCategory(NotificationCompat.CATEGORY_CALL)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            setPublicVersion(buildForegroundNotification(context, pendings.accept))
            setOngoing(true)
            setAutoCancel(false)
            setOnlyAlertOnce(true)
            setSound(null)
            setDefaults(0)
            setVibrate(null)
            setContentIntent(pendings.accept)
            if (fullScreenAllowed) {
                setFullScreenIntent(pendings.preview, true)
            }
            // Explicit actions stand in for the CallStyle buttons: accept opens the auto-accepting
            // intent and decline sends the broadcast.
            addAction(0, context.getString(R.string.call_action_accept), pendings.fullScreen)
            addAction(0, context.getString(R.string.call_action_decline), pendings.decline)
        }.build()

        context.getSystemService(NotificationManager::class.java)?.notify(NOTIF_ID_BASE, notification)
            ?: throw IllegalStateException("NotificationManager unavailable")
    }

    fun buildFullScreenIntent(
        context: Context,
        call: PendingCall,
        acceptUrl: String,
        autoAccept: Boolean,
    ): Intent =
        Intent().apply {
            // The activity is addressed by a class name string rather than a class reference.
            setClassName(context, "ru.torvanex.pelrotra.mobile.CallIncomingActivity")
            action = "ru.torvanex.pelrotra.action.OPEN_CALL"
            // NEW_TASK is required when starting an activity from a non-activity context such as a
            // notification. CLEAR_TOP with SINGLE_TOP reuses an existing call screen, which then
            // receives the intent through onNewIntent.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP,
            )
            // This is the fragment-free join URL computed in presentCall.
            putExtra("ru.torvanex.pelrotra.mobile.ACCEPT_URL", acceptUrl)
            putExtra(EXTRA_ROOM_TOKEN, call.roomToken)
            putExtra("ru.torvanex.pelrotra.mobile.CALL_TITLE", call.title)
            putExtra("ru.torvanex.pelrotra.mobile.CALL_BODY", call.body)
            putExtra("ru.torvanex.pelrotra.mobile.ROOM_DISPLAY_NAME", call.displayName)
            putExtra("ru.torvanex.pelrotra.mobile.AUTO_ACCEPT", autoAccept)
        }

    /**
     * Stops ringing under the ringer's lock before removing the call notification.
     */
    fun dismissNotification(context: Context) {
        synchronized(CallRinger.lock) {
            CallRinger.releasePlayer(false)
        }
        context.getSystemService(NotificationManager::class.java)
            ?.cancel(NOTIF_ID_BASE)
    }

    fun cancelTimeout(context: Context) {
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        timeoutRunnable = null
        runCatching {
            val appContext = context.applicationContext
            // Also cancels the backup alarm; the rebuilt intent matches as explained at
            // createTimeoutIntent.
            appContext.getSystemService(AlarmManager::class.java)
                ?.cancel(createTimeoutIntent(appContext, null))
        }
    }

    /**
     * Writes token, start time and full JSON payload in one edit, so loadActiveCall and the stale
     * check see one consistent call.
     */
    fun saveActiveCall(prefs: SharedPreferences, call: PendingCall) {
        prefs.edit()
            .putString(KEY_ACTIVE_TOKEN, call.roomToken)
            .putLong(KEY_ACTIVE_AT, System.currentTimeMillis())
            .putString(KEY_ACTIVE_CALL, call.toPayload().toString())
            .apply()
    }

    /**
     * Posts a missed-call notification for an incoming call that went
     * unanswered, on the `f7_mobile_messages` channel.
     */
    fun showMissedCallNotification(context: Context, call: PendingCall) {
        ViewModelResolver.reset(context)
        val nm = context.getSystemService(NotificationManager::class.java) ?: return
        val name = call.displayName.ifBlank { call.title }
        // The id is 5100 plus a value in 0..999, so different tokens usually get separate
        // missed-call notifications and none reuses NOTIF_ID_BASE.
        val req = kotlin.math.abs(call.roomToken.hashCode() % 1000)
        val id = 5100 + req
        // A tap opens the app's launcher activity with the room token extra; if the package has no
        // launch intent, the notification has no tap action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val tap = launch?.let {
            PendingIntent.getActivity(
                context,
                id,
                Intent(it).putExtra(EXTRA_ROOM_TOKEN, call.roomToken),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }
        // Uses the app icon, or the system missed-call icon when the app declares none.
        val smallIcon = context.applicationInfo.icon
            .takeIf { it != 0 } ?: android.R.drawable.sym_call_missed
        val public = NotificationCompat.Builder(context, CHANNEL_MESSAGES).apply {
            setSmallIcon(smallIcon)
            setContentTitle("Pelrotra")
            setContentText(context.getString(R.string.call_missed_public))
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            tap?.let { setContentIntent(it) }
        }.build()
        val notification = NotificationCompat.Builder(context, CHANNEL_MESSAGES).apply {
            setSmallIcon(smallIcon)
            setContentTitle(context.getString(R.string.call_missed_title))
            setContentText(name)
            setCategory("missed_call")
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            // On a secure lock screen the public version hides the caller name.
            setPublicVersion(public)
            tap?.let { setContentIntent(it) }
        }.build()
        // A posting failure is only logged, and the timeout handling that called this continues.
        runCatching { nm.notify(id, notification) }
            .onFailure { Log.w(TAG, "Missed-call notification failed", it) }
    }
}
