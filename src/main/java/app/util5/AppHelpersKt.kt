/*
 * Gathers top-level helpers used across the app: Compose content and a cached vector icon, string,
 * array and span utilities, content-resolver lookups, permission requests, a blocking server
 * lookup of the user id, notification posting and WorkManager upload scheduling. Most functions
 * stand alone, but querySize and queryColumn both close their cursor through closeCursorQuietly,
 * and enqueueVoiceMessageUpload builds its metadata and hands off to enqueueFileUpload. The
 * file-level vars are global mutable state shared by every caller. getInstance is the only
 * function here that synchronizes access to them.
 */
@file:JvmName("AppHelpersKt")

package app.util5

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationCompat
import androidx.lifecycle.o1_2
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.auth.AuthSession
import app.helpers.authorize
import app.helpers.isOcsOk
import app.helpers.ocsData
import app.helpers.ocsMeta
import app.helpers.parseOcsBody
import app.filesystem.u_2
import app.ui4.ContactsTopBar
import app.ui.compose2.ContactsScreenBody
import app.account.ClientProvider
import i3.AndroidContentType
import i3.l
import ib.c_2
import j2.l0_2
import lc.YearMonth
import dav.e_2
import dav.h_2
import org.xmlpull.v1.XmlPullParser
import app.compose.content.n2
import q1.d_2
import ru.pelrotra.talk.jobs.UploadAndShareFilesWorker
import ru.torvanex.pelrotra.core.push.F7FirebaseMessagingService
import app.viewmodel.ViewModelResolver
import app.ui.state.ContactCallback
import app.ui.state.ContactsUiState
import java.io.Closeable
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Created lazily by getInstance; being a public var, it can also be assigned directly, and
 * getInstance then returns whatever was stored.
 */
@JvmField
var instance: SharedState? = null

var vectorIconCache: ImageVector? = null

/**
 * Null until the first placeIcon call builds the icon; every later call returns this same object.
 */
var placeIconCache: ImageVector? = null

var extraVectorIconCache: ImageVector? = null

/**
 * Shared by every ViewGroup; once setSuppressLayout finds the call missing below API 29, it stays
 * false for the rest of the process.
 */
var canUseTransitionGroup: Boolean = true

@Composable
fun ContactsContent(contactsViewModel: ContactCallback, uiState: ContactsUiState) {
    // Each collectAsState subscribes to one flow, so an emission on any of the five flows
    // recomposes the parts that read that state.
    val topBarState = contactsViewModel.topBarFlow.collectAsState()
    val topBarModeState = contactsViewModel.topBarModeFlow.collectAsState()
    val sharedScreenState = contactsViewModel.sharedScreenFlow.collectAsState()
    val topBarExtraState = contactsViewModel.topBarExtraFlow.collectAsState()
    val topBarActionsState = contactsViewModel.topBarActionsFlow.collectAsState()
    Scaffold(
        modifier = d_2.D(d_2.y(), n2(18)),
        topBar = {
            ContactsTopBar(
                contactsViewModel, topBarModeState, topBarState, topBarActionsState, sharedScreenState,
                topBarExtraState
            )
        },
        content = { padding -> ContactsScreenBody(uiState, contactsViewModel, sharedScreenState, padding) }
    )
}

/**
 * Wraps the receiver as the only entry of a one-element set.
 */
fun String.toContentType(): AndroidContentType = AndroidContentType(setOf(this))

@Composable
fun ProvideLayout(modifier: Modifier, content: @Composable () -> Unit) {
    // remember keeps the same measure policy object across recompositions, so Layout is not handed
    // a new policy each time.
    val measurePolicy = remember { l0_2.a }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Formats os[offset until offset + length] as a bracketed list, for example [1, 2] for two
 * elements. A slot holding the collection itself is printed as "(this Collection)" rather than
 * appended, so formatting does not recurse into it. The capacity of length * 3 + 2 is only a
 * starting size for the builder.
 */
fun formatArray(os: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (i in 0 until length) {
        if (i > 0) builder.append(", ")
        val o = os[offset + i]
        if (o === collection) builder.append("(this Collection)"
        ) else builder.append(o)
    }
    return builder
        .append("]")
        .toString()
}

fun setUniqueSpan(builder: SpannableStringBuilder, o: Any, start: Int, end: Int) {
    // getSpans also returns spans that only overlap the range, so the check below removes only
    // same-class spans with exactly this start, end and flag set. This way repeated calls on one
    // range do not stack duplicate spans.
    for (span in builder.getSpans(start, end, o.javaClass)) {
        if (builder.getSpanStart(span) == start && builder.getSpanEnd(span) == end && builder.getSpanFlags(
                span
            ) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            builder.removeSpan(span)
        }
    }
    builder.setSpan(o, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun YearMonth.toCalendar(day: Int): Calendar {
    // getInstance starts from the current moment, so hour, minute, second and millisecond keep the
    // current time of day. Only the date fields are replaced.
    val c: Calendar = Calendar.getInstance(Locale.getDefault())
    c.set(Calendar.YEAR, year)
    // Calendar.MONTH counts from 0 for January, and month is stored here with no offset.
    c.set(Calendar.MONTH, month)
    c.set(Calendar.DAY_OF_MONTH, day)
    return c
}

/**
 * A RuntimeException from close is rethrown to the caller, while any other exception is dropped. A
 * null cursor does nothing.
 */
fun closeCursorQuietly(cursor: Cursor?) {
    try {
        if (cursor != null) cursor.close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (ignored: Exception) {
    }
}

/** Closeable extension function  */
fun Closeable?.closeQuietly() {
    // Only IOException is caught, and it is printed rather than thrown. Other exceptions from
    // close propagate, and a null receiver does nothing.
    try {
        this?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

/** Fast approximation of the cube root. */
fun cubicRootApprox(value: Float): Float {
  var cubicRootFloat64: Float
  // first guess: fractional exponent = ((exponent - bias) / 3) + bias
  cubicRootFloat64 =
    Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() +
      709952852)
  // refine with newton's method
  cubicRootFloat64 -= (cubicRootFloat64 - value / (cubicRootFloat64 * cubicRootFloat64)) * 0.33333334f
  cubicRootFloat64 -= (cubicRootFloat64 - value / (cubicRootFloat64 * cubicRootFloat64)) * 0.33333334f
  return cubicRootFloat64
}

fun l.toStringArray(): Array<String> {
    // The receiver is cast to AndroidContentType, so any other implementation of l throws
    // ClassCastException. The b set is copied into a new array.
    return (this as AndroidContentType).b.toTypedArray()
}

/**
 * The lock makes sure two threads calling at once cannot each create their own SharedState.
 */
@Synchronized fun getInstance(): SharedState {
    if (instance == null) {
        instance = SharedState()
    }
    return instance!!
}

fun placeIcon(): ImageVector {
    // Returns the cached icon if there is one, so the path is built at most once unless the cache
    // is cleared.
    placeIconCache?.let { return it }
    val builder = ImageVector.Builder(
        name = "Filled.Place",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    )
    val fill = SolidColor(Color.Black)
    val path = PathBuilder()
    // The outer outline starts at the top (12,2) and curves to (5,9). It then drops to the tip at
    // (12,22), mirrors up to (19,9) and returns to the top.
    path.moveTo(12.0f, 2.0f)
    path.curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
    path.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
    path.reflectiveCurveToRelative(7.0f, -7.75f, 7.0f, -13.0f)
    path.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
    path.close()
    // The second subpath traces a circle of radius 2.5 centred at (12,9), through (9.5,9),
    // (12,6.5) and (14.5,9) and back to (12,11.5).
    path.moveTo(12.0f, 11.5f)
    path.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
    path.reflectiveCurveToRelative(1.12f, -2.5f, 2.5f, -2.5f)
    path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
    path.reflectiveCurveToRelative(-1.12f, 2.5f, -2.5f, 2.5f)
    path.close()
    builder.addPath(pathData = path.nodes, fill = fill)
    return builder.build().also { placeIconCache = it }
}

/**
 * Returns -1 if either argument is null. String, StringBuilder and StringBuffer are searched
 * directly, and any other CharSequence is copied to a String first. For example, indexOf("abcabc",
 * "c", 3) returns 5.
 */
fun indexOf(sequence: CharSequence?, searchSequence: CharSequence?, start: Int): Int {
    if (sequence != null && searchSequence != null) {
        if (sequence is String) {
            return sequence.indexOf(searchSequence.toString(), start)
        }
        if (sequence is StringBuilder) {
            return sequence.indexOf(searchSequence.toString(), start)
        }
        if (sequence is StringBuffer) {
            return sequence.indexOf(searchSequence.toString(), start)
        }
        return sequence.toString().indexOf(searchSequence.toString(), start)
    }
    return -1
}

fun querySize(context: Context, uri: Uri): Long {
    val resolver = context.contentResolver
    var cursor: Cursor? = null
    try {
        // Asks only for the "_size" column. A query that returns null fails on the !! below, is
        // caught, and yields 0.
        cursor = resolver.query(uri, arrayOf("_size"), null, null, null)
        // Returns 0 when there is no row or the size is null, so callers cannot tell an unknown
        // size from an empty file.
        if (!cursor!!.moveToFirst() || cursor.isNull(0)) {
            return 0L
        }
        return cursor.getLong(0)
    } catch (e: Exception) {
        Log.w("DocumentFile", "Failed query: $e")
        return 0L
    } finally {
        // Runs on every path, including the early returns and the catch.
        closeCursorQuietly(cursor)
    }
}

fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
    // Fraction 0 gives start and 1 gives stop. The fraction is not clamped, so values outside 0..1
    // extrapolate past the ends.
    return start * (1 - fraction) + stop * fraction
}

fun lerpInt(start: Int, fraction: Float, end: Int): Int {
    // The argument order is start, fraction, end. For example, lerpInt(10, 0.25f, 20) computes
    // round(2.5) = 3 and returns 13.
    return start + Math.round((end - start).toDouble() * fraction).toInt()
}

/**
 * The parser must sit on the parent's START_TAG. Parsing stops at the END_TAG of the same depth,
 * which leaves the parser on that end tag.
 */
fun collectElements(parser: XmlPullParser): ArrayList<e_2> {
    val root = parser.depth
    val elements = mutableSetOf<h_2>()

    var eventType = parser.eventType
    while (!(eventType == XmlPullParser.END_TAG && parser.depth == root)) {
        // Only direct children at depth root + 1 are recorded, and deeper descendants are skipped.
        // The insertion-ordered set keeps each entry at its first appearance.
        if (eventType == XmlPullParser.START_TAG && parser.depth == root + 1) {
            elements.add(h_2(parser.namespace, parser.name))
        }
        eventType = parser.next()
    }
    return elements.mapTo(arrayListOf()) { e_2(it) }
}

fun queryColumn(context: Context, uri: Uri, column: String): String? {
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(uri, arrayOf(column), null, null, null)
        // Returns null for a missing row, a null value or any failure, so callers cannot tell
        // these apart.
        if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
            return cursor.getString(0)
        } else {
            return null
        }
    } catch (e: Exception) {
        Log.w("DocumentFile", "Failed query: $e")
        return null
    } finally {
        closeCursorQuietly(cursor)
    }
}

fun requestMediaPermissions(activity: Activity) {
    // API 33 and above request the three media-specific permissions, API 30–32 request read
    // access, and API 29 and below request write access. Every branch uses the same request code,
    // so the result callback sees one code.
    if (Build.VERSION.SDK_INT >= 33) {
        val permissions = arrayOf(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO"
        )
        activity.requestPermissions(permissions, 3123)
    } else if (Build.VERSION.SDK_INT > 29) {
        activity.requestPermissions(
            arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
            3123
        )
    } else {
        activity.requestPermissions(
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
            3123
        )
    }
}

/**
 * Clears result[pivot until to]. pivot >= to leaves the array untouched, and indexes outside the
 * array throw.
 */
fun nullifyRange(pivot: Int, `to`: Int, result: Array<Any?>) {
    for (i in pivot until to) {
        result[i] = null
    }
}

fun fetchUserId(session: AuthSession): String {
    val username = session.username
    // Если в сессии уже есть ID пользователя, используем его
    session.davUserId?.let { return it }

    val client = ClientProvider.getOrCreateClient(
        username, session.appPassword, session.trustAllCerts,
    )
    // The trailing slash is trimmed so the path below is not joined with a double slash.
    val serverUrl = session.serverUrl.trimEnd('/')
    val request = o1_2(4)
        .l0("$serverUrl/ocs/v2.php/cloud/user?format=json")
        .apply { authorize(this) }
        .v()
    // execute() blocks until the response arrives, and use closes the response on every exit,
    // including the throws below.
    client.newCall(request).execute().use { response ->
        val body = response.body
        if (!response.isSuccessful || body == null) {
            // error() throws IllegalStateException with the HTTP code. A non-OCS failure therefore
            // surfaces as an exception rather than as a fallback id.
            error("User profile HTTP ${response.code}")
        }
        val root = parseOcsBody(body.string(), "профиль пользователя")
        check(isOcsOk(root.ocsMeta())) { "User profile OCS error" }
        // A missing data object or a blank id falls back to the username, so the result is never
        // empty unless the username is.
        return root.ocsData()?.optString("id", "")?.trim().orEmpty().ifBlank { username }
    }
}

/**
 * Shows a system notification.
 *
 * @param openUrl URL to open on tap
 * @param urgent if true and [channelId] names no known channel, uses the calls channel
 * @param extraType extra payload type: "call", "message", "chat", "room"
 * @param channelId requested channel ID
 * @param roomToken conversation token, saved in the tap intent
 * @param messageId message ID on server, saved in the tap intent
 */
fun showNotification(
    service: F7FirebaseMessagingService,
    title: String?, text: String?, openUrl: String?,
    urgent: Boolean, extraType: String?, channelId: String?,
    roomToken: String?, messageId: String?,
) {
    ViewModelResolver.ensureChannels(service)
    val nm = service.getSystemService(NotificationManager::class.java) ?: return

    // Use timestamp as ID
    val notifId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()

    // Stays null when the package has no launch intent, and the notification then has no tap
    // action.
    val pendingIntent: PendingIntent? = service.packageManager
        .getLaunchIntentForPackage(service.packageName)?.let { launch ->
        val tapIntent = Intent(launch).apply {
            if (!openUrl.isNullOrBlank()) putExtra("ru.torvanex.pelrotra.mobile.OPEN_URL", openUrl)
            // Conversation info for the tap intent
            if (!roomToken.isNullOrBlank()) putExtra("ru.torvanex.pelrotra.mobile.ROOM_TOKEN", roomToken)
            if (!messageId.isNullOrBlank()) putExtra("ru.torvanex.pelrotra.mobile.MESSAGE_ID", messageId)
        }
        // The request code is the notification's own id, so each notification keeps its own
        // extras. FLAG_IMMUTABLE is required from API 31.
        PendingIntent.getActivity(
            service, notifId, tapIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    val isCall = urgent || extraType == "call"
    // An explicit known channelId wins over urgency. For example, channelId "pelrotra_messages_v2"
    // with urgent = true still goes to "f7_mobile_messages". With channelId null and extraType
    // "call", it goes to "f7_mobile_calls_v3".
    val targetChannel = when {
        channelId == "f7_mobile_calls_v3" || channelId == "pelrotra_calls_v2" -> "f7_mobile_calls_v3"
        channelId == "f7_mobile_messages" || channelId == "pelrotra_messages_v2" -> "f7_mobile_messages"
        isCall -> "f7_mobile_calls_v3"
        else -> "f7_mobile_messages"
    }

    // High priority for calls
    val priority = if (targetChannel == "f7_mobile_calls_v3") NotificationCompat.PRIORITY_HIGH
    else NotificationCompat.PRIORITY_DEFAULT

    // App icon, falling back to a stock chat icon
    val appIcon = service.applicationInfo.icon.takeIf { it != 0 }
        ?: android.R.drawable.stat_notify_chat

    // Generic text for the public version (e.g. "Входящий звонок")
    val summaryText = when (extraType) {
        "message" -> "Новое сообщение"
        "call"    -> "Входящий звонок"
        "chat"    -> "Новое сообщение"
        "room"    -> "Новое сообщение"
        else      -> "Новое уведомление"
    }
    // This copy has a fixed title and only the summary text, so it exposes no message content.
    val summaryNotif = NotificationCompat.Builder(service, targetChannel)
        .setSmallIcon(appIcon)
        .setContentTitle("Nimbus")   // short app title
        .setContentText(summaryText)  // short summary text
        .setAutoCancel(true)
        .setPriority(priority)
        .setContentIntent(pendingIntent)
        .build()

    // Private version with the full content; the generic one is shown in its place on a locked screen
    val notification = NotificationCompat.Builder(service, targetChannel)
        .setSmallIcon(appIcon)
        .setContentTitle(title)
        .setContentText(text)
        // BigTextStyle: shows the full message body when expanded
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setAutoCancel(true)
        .setPriority(priority)
        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        .setPublicVersion(summaryNotif)
        .setContentIntent(pendingIntent)
        .build()

    nm.notify(notifId, notification)
}

/**
 * Suppresses or resumes layout of this group; below API 29 stops trying
 * once the method turns out to be missing.
 */
fun ViewGroup.setSuppressLayout(suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        c_2.m(this, suppress)
        return
    }

    // Below API 29 the call is tried until it first throws NoSuchMethodError, after which every
    // call here skips it.
    if (canUseTransitionGroup) {
        try {
            c_2.m(this, suppress)
        } catch (e: NoSuchMethodError) {
            canUseTransitionGroup = false
        }
    }
}

fun enqueueFileUpload(
    fileUri: String,
    roomToken: String,
    conversationName: String,
    metaData: String?,
) {
    val m = LinkedHashMap<String, String?>()
    m.put("DEVICE_SOURCE_FILE", fileUri)
    m.put("ROOM_TOKEN", roomToken)
    m.put("CONVERSATION_NAME", conversationName)
    m.put("META_DATA", metaData)
    val data = Data.Builder().putAll(m).build()
    // The completed input data is passed to u_2.H before the request is built.
    u_2.H(data)
    val requestBuilder = OneTimeWorkRequest.Builder(UploadAndShareFilesWorker::class.java)
    requestBuilder.setInputData(data)
    val request = requestBuilder.build()
    (WorkManagerImpl.getInstance() ?: throw IllegalStateException(
        "WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider."
    )).enqueueUniqueWork(fileUri, ExistingWorkPolicy.KEEP, request)
}

/** Uploads the recording [fileUri] to [roomToken]'s conversation as a voice message (in [threadId] when given). */
fun enqueueVoiceMessageUpload(fileUri: String, roomToken: String, conversationName: String, threadId: Long? = null) {
    // For threadId 42, the metadata becomes {"messageType":"voice-message","threadId":42}. Without
    // a threadId, only messageType is set.
    val metaData = org.json.JSONObject().put("messageType", "voice-message")
    if (threadId != null) metaData.put("threadId", threadId)
    enqueueFileUpload(fileUri, roomToken, conversationName, metaData.toString())
}
