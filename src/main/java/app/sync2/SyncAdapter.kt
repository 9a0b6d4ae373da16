/*
 * Bundles many unrelated helpers into one class: the integer kind picks the role, and the untyped
 * slots first and second hold that role's state. Each constructor fixes kind and fills the slots,
 * and every method casts the slots to the types its role expects, so calling a method meant for
 * another kind throws ClassCastException. The larger roles are a two-way calendar sync between a
 * CalDAV collection and the phone calendar, and a CardDAV contact sync into a local database with
 * stored sync markers. Smaller roles cover saved-state registry calls, reactive callbacks for user
 * workers and a list view model, capture request callbacks, an image reader wrapper, camera
 * use-case bookkeeping, form field encoding, a header-adding authenticator and a recursive layout
 * pass that delivers position callbacks.
 */
package app.sync2

import android.app.NotificationManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.provider.CalendarContract
import android.util.ArrayMap
import android.util.Log
import android.util.Size
import android.view.ActionMode
import android.view.Menu
import android.view.Surface
import android.view.WindowInsetsAnimation
import androidx.compose.ui.layout.MeasurePolicy
import androidx.lifecycle.l1_2
import androidx.lifecycle.o1_2
import androidx.lifecycle.s_2
import androidx.lifecycle.w_2
import androidx.media3.extractor.Extractor
import appmenus.AppMenu
import appmenus.MenuWrapper
import arraymaps.SimpleMap
import bundles.BundleFactory
import app.calendar.CalendarSyncResult
import calendarsync.DeviceCalendarStore
import calendarsync.DeviceEvent
import calendarsync.EventDescriptions
import calendarsync.EventMapping
import calendarsync.MappingPreferences
import callbacks.ActionModeCallbackWrapper
import camera.CoreUtils
import camera.ImageCaptureError
import camera.ImageFrame
import camera.SettableImage
import cameraimpl.CaptureSessionConfig
import cameraimpl.CaptureStage
import cameraimpl.ImageAvailableListener
import cameraimpl.ImageReaderSource
import cameraimpl.SessionConfigCollector
import cameraimpl.StreamSettings
import cameraimpl.TagMap
import cameraimpl.UseCaseEntry
import cameraimpl.UseCaseSettings
import capture.CaptureCallbacks
import capture.CaptureFailure
import capture.CaptureRequestProcessor
import capture.CaptureRequestTask
import capture.TakePictureTask
import capturestate.RequestTracker
import contactlist.ListEmpty
import contactlist.ListLoaded
import contactlist.ListLoading
import contactlist.ListState
import contactlist.RemoteListViewModel
import app.contact.ContactItem
import app.db.Contact as ContactEntity
import app.db.DaoQueryCallback as ContactQuery
import contactsdb.ContactReplace
import contactsdb.ContactsDao
import converters.ResponseConverter
import app.account.CalDavClient as CalDav
import app.account.ICalendar
import app.account.CardDavParser as CardDav
import app.account.ClientProvider
import app.account.DavContact
import dav.IcsEvent
import dav.ListenerSet
import dav.ResultObserver
import davpaths.DavPaths
import dbcalls.DbCalls
import delegate.CompatDelegate
import delegate.FadeOutListener
import disposal.DisposalHelper
import disposables.DisposableHandle
import eventtypes.UserUpdateEvent
import extractors.ExtensionClassLookup
import functions.ValueMapper
import futures.FutureListener
import httpcalls.HttpCalls
import app.util5.fetchUserId
import imageinfo.ImageInfoHolder
import imagereader.PlatformImageReader
import imagetags.TaggedInfo
import insets.InsetValues
import json.JsonList
import json.JsonRecord
import layout.DelegateHolderNode
import layout.LayoutPhase
import layout.NodeLookups
import layout.PositionAwareNode
import layout.UiNode
import logging.CameraLog
import modifiers.ChainNode
import netwatch.StateWatcher
import objects.NullChecks
import queueing.QueueHost
import reactive.MaybeCallback
import reactive.RuntimeChecks
import reactive.SingleCallback
import reactive.StreamObserver
import roomflows.RoomFlows
import runtime.MutableValue
import runtime.StateFactory
import ru.pelrotra.talk.jobs.AccountRemovalWorker
import ru.pelrotra.talk.jobs.CapabilitiesWorker
import ru.pelrotra.talk.jobs.SignalingSettingsWorker
import ru.pelrotra.talk.models.ExternalSignalingServer
import ru.pelrotra.talk.models.json.capabilities.CapabilitiesOverall
import ru.pelrotra.talk.models.json.signaling.settings.SignalingSettingsOverall
import ru.torvanex.pelrotra.mobile.R
import rxsources.CallableCompletable
import savedstate.SavedStateStore
import sequential.SequentialHandle
import app.auth.AuthSession
import solver.SolverVar
import app.animation.ItemComparator
import stateproviders.RecreatorProvider
import stateproviders.StateProvider
import userdata.UserUpdateCall
import users.ConversationUser as UserRecord
import vectors.GrowableArray
import viewcompat.InsetsRequests
import viewcompat.ViewAnimations
import web.HttpRequest
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.net.URISyntaxException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Collections
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.CRC32
import org.xmlpull.v1.XmlPullParserException

/**
 * Shared implementation behind several small helpers; [kind] selects which one an instance acts as.
 */
@Suppress("UNCHECKED_CAST")
class SyncAdapter : MaybeCallback<Any?>, SingleCallback<Any?>, StreamObserver<Any?>, FutureListener<Any?>,
    ImageReaderSource, RequestAuthenticator {

    /**
     * Role selector, set once by the constructor; onFailure, onNext, onSuccess, onSubscribe,
     * onComplete, onError and toString branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * First state slot; its type depends on kind: the device calendar store for 2, the contacts
     * DAO for 9, the saved-state store for 15 and 16, the camera id for 27, the last Boolean state
     * for 19. updateState and the view-model branch of onNext overwrite it.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second state slot, also typed by kind. wrapImage reads it as the current capture request and
     * clears it after each image it wraps.
     */
    @JvmField
    var second: Any? = null

    /**
     * Leaves first null.
     */
    constructor(kind: Int, second: Any?) {
        this.kind = kind
        this.second = second
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The Boolean only tells this signature apart from the others and is not stored; second stays
     * null.
     */
    constructor(first: Any?, marker: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
    }

    constructor(second: Any?, marker: Boolean, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Calendar-sync role: syncCalendar reads the device calendar store from first and the mapping
     * preferences from second.
     */
    constructor(
        calendarStore: DeviceCalendarStore,
        deviceCalendarStore: DeviceCalendarStore,
        mappingPreferences: MappingPreferences
    ) {
        kind = 2
        first = deviceCalendarStore
        second = mappingPreferences
    }

    /**
     * Saved-state role: second holds a kind-15 instance over the same registry.
     */
    constructor(registry: SavedStateStore) {
        kind = 16
        first = registry
        second = SyncAdapter(registry, false, 15)
    }

    /**
     * The measure rule is kept in the value that StateFactory.mutableState returns;
     * currentMeasureRule reads it back through MutableValue.
     */
    constructor(node: UiNode, measureRule: MeasurePolicy) {
        kind = 10
        first = node
        second = StateFactory.mutableState(measureRule)
    }

    /**
     * first starts as false, the value the first updateState call compares against.
     */
    constructor(holder: netwatch.WatcherHost) {
        kind = 19
        second = holder
        first = false
    }

    /**
     * An insertion-ordered map keyed by use-case name, so the builder getters collect configs and
     * log names in the order the use cases were first added; replacing a value keeps its position.
     */
    constructor(cameraId: String) {
        kind = 27
        second = LinkedHashMap<String, UseCaseEntry>()
        first = cameraId
    }

    /**
     * Contact-sync role: first holds the contacts DAO and second the "contacts_sync" preferences,
     * both opened from the application context; mode 0 is Context.MODE_PRIVATE.
     */
    constructor(context: Context) {
        kind = 9
        val appContext = context.applicationContext
        first = app.cloud.api.CloudApi(0).getF7Database(appContext).contactsDao()
        second = appContext.getSharedPreferences("contacts_sync", 0)
    }

    /**
     * Kind 12 gets a growable array of 16 nodes, kind 24 a reference array plus a ReferenceQueue,
     * and every other kind two parallel string lists that add fills and build hands on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> first = GrowableArray(arrayOfNulls<UiNode>(16))
            24 -> {
                first = GrowableArray(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any?>()
            }
            else -> {
                first = ArrayList<String>()
                second = ArrayList<String>()
            }
        }
    }

    /**
     * Kind 13 keeps both animation bounds as InsetValues; toString prints them.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 13
        first = InsetValues.fromPlatform(bounds.lowerBound)
        second = InsetValues.fromPlatform(bounds.upperBound)
    }

    /**
     * Kind 1 starts with an empty LinkedList in first and the host in second.
     */
    constructor(host: QueueHost) {
        kind = 1
        second = host
        first = LinkedList<Any?>()
    }

    /**
     * The AtomicBoolean starts false and turns true once getExtractor finds the extension class
     * missing.
     */
    constructor(lookup: ExtensionClassLookup) {
        kind = 29
        first = lookup
        second = AtomicBoolean(false)
    }

    private fun onAccountRemovalComplete() {}

    private fun onCapabilitiesComplete() {}

    private fun onSignalingSettingsComplete() {}

    private fun onAccountRemovalSubscribe(d: DisposableHandle) {}

    private fun onCapabilitiesSubscribe(d: DisposableHandle) {}

    private fun onSignalingSettingsSubscribe(d: DisposableHandle) {}

    /**
     * Builds a flow over the "contacts" table for one account; the table-name array names the
     * table whose changes make RoomFlows run the query again, and the account key has the form
     * serverUrl|username.
     */
    fun observeContacts(session: AuthSession): kotlinx.coroutines.flow.Flow<Any?> {
        val dao = first as ContactsDao
        val accountKey = accountKey(session)
        val contacts = RoomFlows.createFlow(dao.db, arrayOf("contacts"), ContactQuery(accountKey, 0))
        return app.contact.FlowOperator(0, contacts, this)
    }

    /**
     * Kind 21 clears a failed request from its tracker. The other kinds report a failed capture to
     * the processor's error callback and then move the request queue on.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            21 -> {
                RuntimeChecks.checkMainThread()
                val request = first as CaptureRequestTask
                val tracker = second as RequestTracker
                // Identity check: a failure for a request that is no longer current must not clear
                // a newer one.
                if (request === tracker.currentRequest as CaptureRequestTask?) {
                    CameraLog.debug(
                        "CaptureNode",
                        "request aborted, id=" + (tracker.currentRequest as CaptureRequestTask).id
                    )
                    // The holder's second slot is the request that wrapImage turns into image
                    // tags, so clearing it leaves later images with empty tags.
                    val holder = tracker.requestHolder as SyncAdapter?
                    if (holder != null) {
                        holder.second = null
                    }
                    tracker.currentRequest = null
                }
            }
            else -> {
                val processor = second as CaptureRequestProcessor
                val task = first as SyncAdapter
                // Aborted tasks report nothing and do not advance the queue.
                if (!(task.second as TakePictureTask).aborted) {
                    // Only the first capture stage id is reported; an empty stage list throws
                    // IndexOutOfBoundsException here.
                    val stageId = ((task.first as ArrayList<*>)[0] as CaptureStage).id()
                    // An ImageCaptureError is passed on as it is; any other throwable is first
                    // wrapped in one with a fixed message.
                    if (e is ImageCaptureError) {
                        val callbacks = processor.callbacks
                        val failure = CaptureFailure(stageId, e)
                        RuntimeChecks.checkMainThread()
                        (callbacks.f0 as CaptureCallbacks).errorConsumer.accept(failure)
                    } else {
                        val callbacks = processor.callbacks
                        val error = ImageCaptureError("Failed to submit capture request", e)
                        val failure = CaptureFailure(stageId, error)
                        RuntimeChecks.checkMainThread()
                        (callbacks.f0 as CaptureCallbacks).errorConsumer.accept(failure)
                    }
                    // Runs after either report, so the next queued capture starts even though this
                    // one failed.
                    processor.requestQueue.processNext()
                }
            }
        }
    }

    /**
     * Forwards the end of the action mode to the wrapped callback, then tears down the compat UI:
     * the pending popup, the mode view through a fade to alpha 0, the stored mode, the insets and
     * the back callback.
     */
    fun onDestroyActionMode(mode: androidx.appcompat.view.ActionMode) {
        val wrapper = first as ActionModeCallbackWrapper
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.wrap(mode))
        val delegate = second as CompatDelegate
        // Removes the queued show runnable so the popup cannot appear after the mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Cancels a running fade before starting a new one, so only one animator drives the
            // view's alpha.
            delegate.fadeAnimation?.cancel()
            val animator = ViewAnimations.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnimation = animator
            animator.setListener(FadeOutListener(2, this))
        }
        delegate.actionMode = null
        val group = delegate.subDecor
        InsetsRequests.requestApplyInsets(group)
        // Runs after actionMode is set to null, so the back callback state is computed with no
        // mode active.
        delegate.updateBackCallbackState()
    }

    /**
     * Requests fresh insets, then passes the wrapped mode and menu to the app callback. Menu
     * wrappers are cached in the SimpleMap keyed by the framework menu, so repeated prepare calls
     * for one menu reuse the same MenuWrapper and only the first call creates it.
     */
    fun onPrepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val group = (second as CompatDelegate).subDecor
        InsetsRequests.requestApplyInsets(group)
        val wrapper = first as ActionModeCallbackWrapper
        val callback = wrapper.callback as ActionMode.Callback
        val wrappedMode = wrapper.wrap(mode)
        val menus = wrapper.menus as SimpleMap
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(wrapper.context as Context, menu as AppMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * Handles a result per role: 5 removes a user's notification channel group and data, 6 stores
     * capabilities, 7 stores signaling settings, and any other kind converts a list response for
     * the view model.
     */
    override fun onNext(value: Any?) {
        when (this.kind) {
            5 -> {
                val worker = second as AccountRemovalWorker
                val template = worker.context.resources.getString(R.string.nc_notification_channel)
                val user = first as UserRecord
                val channelGroup = String.format(template, user.username, user.baseUrl)
                // The channel group id is the CRC32 of the formatted channel string, written in
                // decimal; crc.value is an unsigned 32-bit number, so the id lies between 0 and
                // 4294967295.
                val crc = CRC32()
                crc.update(channelGroup.toByteArray())
                // The service name "notification" is Context.NOTIFICATION_SERVICE; with no manager
                // the group is simply left in place.
                val notificationManager = worker.context.getSystemService("notification") as NotificationManager?
                notificationManager?.deleteNotificationChannelGroup(crc.value.toString())
                // User data is removed whether or not a notification manager was available.
                worker.removeUserData(user)
            }
            6 -> {
                val overall = value as CapabilitiesOverall
                val worker = second as CapabilitiesWorker
                val user = first as UserRecord
                // Without capabilities in the response nothing is stored and no event is posted.
                if (overall.ocs != null && overall.ocs!!.data != null && overall.ocs!!.data!!.capabilities != null) {
                    user.capabilities = overall.ocs!!.data!!.capabilities
                    val userId = user.id
                    user.serverVersion = overall.ocs!!.data!!.serverVersion
                    val missingId = -1L
                    try {
                        // updateUser yields an affected-row count; a count above zero posts a
                        // success event, zero posts a failure, and a missing user id is sent as
                        // -1.
                        if ((worker.userManager.updateUser(user).blockingGet() as Int) > 0) {
                            worker.eventBus.post(UserUpdateEvent(true, userId ?: -1L, 2))
                        } else {
                            Log.w("CapabilitiesWorker", "Error updating user")
                            worker.eventBus.post(UserUpdateEvent(false, userId ?: -1L, 2))
                        }
                    } catch (e: Exception) {
                        Log.e("CapabilitiesWorker", "Error updating user", e)
                        worker.eventBus.post(UserUpdateEvent(false, userId ?: missingId, 2))
                    }
                }
            }
            7 -> {
                val overall = value as SignalingSettingsOverall
                val server = ExternalSignalingServer()
                // Without settings in the response, an empty ExternalSignalingServer still
                // replaces the user's current one.
                if (overall.ocs != null && overall.ocs!!.settings != null) {
                    server.externalSignalingServer = overall.ocs!!.settings!!.externalSignalingServer
                    server.externalSignalingTicket = overall.ocs!!.settings!!.externalSignalingTicket
                }
                val user = first as UserRecord
                user.externalSignalingServer = server
                val repository = (second as SignalingSettingsWorker).userRepository
                val update = UserUpdateCall(repository, user)
                // The update is persisted asynchronously; ResultObserver gets this instance as its
                // callback.
                CallableCompletable(2, update).subscribe(ResultObserver(16, this))
            }
            else -> {
                val response = value as List<*>
                val converter = (second as RemoteListViewModel).converterState.current()
                // The converted list is kept in first until onComplete publishes it to the view
                // state.
                first = (converter!! as ResponseConverter).convert(response)
            }
        }
    }

    /**
     * Loads the registry's saved bundle before the owner starts. It attaches the registry if
     * needed, refuses when the owner's lifecycle is at STARTED or later, refuses a second restore,
     * and keeps only the bundle nested under the registry key.
     */
    fun performRestore(savedState: Bundle?) {
        val registry = first as SavedStateStore
        val owner = registry.owner
        if (!registry.attached) {
            registry.performAttach()
        }
        if (owner.m().f().compareTo(w_2.STARTED) >= 0) {
            throw IllegalStateException("performRestore cannot be called when owner is " + owner.m().f())
        }
        if (registry.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        registry.restoredState =
            if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                CoreUtils.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState)
            } else {
                null
            }
        // Set even when no state was found; consumeRestoredStateForKey depends on this flag.
        registry.restored = true
    }

    /**
     * Writes the registry bundle: restored entries not yet consumed are copied first, so they
     * survive another save, and each provider's fresh bundle then overwrites the entry with the
     * same key.
     */
    fun performSave(outBundle: Bundle) {
        val registry = first as SavedStateStore
        val bundle = BundleFactory.bundleOf(*emptyArray<Pair<String, Any?>>())
        val restored = registry.restoredState
        if (restored != null) {
            bundle.putAll(restored)
        }
        // Uses the same lock as registerSavedStateProvider, so no provider is added while the map
        // is being read.
        synchronized(registry.lock) {
            for (entry in registry.providers.entries) {
                val key = entry.key as String
                val state = (entry.value as StateProvider).saveState()
                bundle.putBundle(key, state)
            }
        }
        // An empty result writes nothing, so outBundle gets no registry key.
        if (!bundle.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }

    fun registerSavedStateProvider(key: String, provider: StateProvider) {
        val registry = first as SavedStateStore
        synchronized(registry.lock) {
            // A key can be registered only once; a second registration throws instead of replacing
            // the first provider.
            if (registry.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.providers.put(key, provider)
        }
    }

    @Throws(IOException::class, URISyntaxException::class, XmlPullParserException::class)
    fun syncCalendar(session: AuthSession, calendarId: Long): CalendarSyncResult {
        val prefs = (second as MappingPreferences).prefs
        val accountKey = MappingPreferences.accountKey(session.serverUrl, session.username)
        val target = DeviceCalendarStore.resolveTarget(session)
        // Sync window: 60 days back, one year ahead
        val from = Instant.now().minusSeconds(5184000L)
        val to = Instant.now().plusSeconds(31536000L)
        val client = target.client
        val calendar = target.calendar
        val calendarUrl = calendar.href
        val remoteEvents = CalDav.parseEvents(CalDav.queryEvents(client, calendar, from, to), calendar)
        val store = first as DeviceCalendarStore
        val fromMillis = from.toEpochMilli()
        val toMillis = to.toEpochMilli()
        // The Instances URI takes the window's start and end millis as path segments and returns
        // one row per occurrence, so a repeating event shows up once for each occurrence with the
        // same event_id.
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        ContentUris.appendId(builder, fromMillis)
        ContentUris.appendId(builder, toMillis)
        val uri = builder.build()
        val projection = arrayOf("event_id", "calendar_id", "title", "description", "begin", "end", "allDay", "lastDate")
        val selectionArgs = arrayOf(calendarId.toString())
        val deviceEvents = ArrayList<DeviceEvent>()
        val context = store.context as Context
        val cursor: Cursor? = context.contentResolver.query(uri, projection, "calendar_id = ?", selectionArgs, null)
        cursor?.use { c ->
            val idIndex = c.getColumnIndex("event_id")
            val calendarIndex = c.getColumnIndex("calendar_id")
            val titleIndex = c.getColumnIndex("title")
            val descriptionIndex = c.getColumnIndex("description")
            val beginIndex = c.getColumnIndex("begin")
            val endIndex = c.getColumnIndex("end")
            val allDayIndex = c.getColumnIndex("allDay")
            val lastDateIndex = c.getColumnIndex("lastDate")
            while (c.moveToNext()) {
                // Rows lacking the id, begin or end column are skipped.
                if (idIndex >= 0 && beginIndex >= 0 && endIndex >= 0) {
                    val description = (if (descriptionIndex >= 0) c.getString(descriptionIndex) else null) ?: ""
                    val eventId = c.getLong(idIndex)
                    val eventCalendarId = if (calendarIndex >= 0) c.getLong(calendarIndex) else calendarId
                    val title = (if (titleIndex >= 0) c.getString(titleIndex) else null) ?: ""
                    val begin = c.getLong(beginIndex)
                    val end = c.getLong(endIndex)
                    val allDay = allDayIndex >= 0 && c.getInt(allDayIndex) == 1
                    // Without a lastDate column, begin stands in as the last occurrence's date.
                    val lastDate = if (lastDateIndex >= 0) c.getLong(lastDateIndex) else c.getLong(beginIndex)
                    // The first description line that starts with the marker holds the server UID;
                    // for example "PELROTRA_UID: abc " gives "abc", and a blank remainder means no
                    // UID.
                    val uidLine = description.lines().firstOrNull { it.startsWith("PELROTRA_UID:", ignoreCase = true) }
                    var uid: String? = null
                    if (uidLine != null) {
                        val trimmed = uidLine.substringAfter("PELROTRA_UID:").trim()
                        if (!trimmed.isBlank()) {
                            uid = trimmed
                        }
                    }
                    deviceEvents.add(DeviceEvent(eventId, eventCalendarId, title, description, begin, end, allDay, lastDate, uid))
                }
            }
        }
        // Removes the repeated occurrence rows, keeping the first row for each event id.
        val uniqueEvents = deviceEvents.distinctBy { it.id }
        val json = prefs.getString("mappings::$accountKey", null)
        var mappings: List<EventMapping> = emptyList()
        if (json != null) {
            // Any parse error anywhere in the stored array falls back to no links; a missing
            // ncEtag reads as "".
            mappings = runCatching {
                val array = JsonList(json)
                buildList {
                    for (i in 0 until array.values.size) {
                        val item = array.getObject(i)
                        val ncUid = item.getString("ncUid")
                        val ncHref = item.getString("ncHref")
                        val ncEtag = item.optString("ncEtag", "")
                        val deviceEventId = item.getLong("deviceEventId")
                        val deviceCalendarId = item.getLong("deviceCalendarId")
                        add(EventMapping(ncUid, ncHref, deviceEventId, ncEtag, deviceCalendarId))
                    }
                }
            }.getOrDefault(mappings)
        }
        // Only links for this calendar are reconciled, and only they are written back at the end.
        val links = mappings.filter { it.deviceCalendarId == calendarId }.toMutableList()
        // If two server events share a UID, the later one in the list wins.
        val remoteByUid = remoteEvents.associateBy { it.uid }
        val deviceById = uniqueEvents.associateBy { it.id }
        val iterator = links.iterator()
        var updated = 0
        var deleted = 0
        // Each stored link falls into one case. Both sides gone drops the link. Server event gone
        // drops the phone event. Both present reconciles. Phone event gone deletes the server
        // event. All cases except reconcile and a failed server delete add one to deleted.
        while (iterator.hasNext()) {
            val link = iterator.next()
            val ncUid = link.ncUid
            var etag = link.ncEtag
            val remote = remoteByUid[link.ncUid]
            val device = deviceById[link.deviceEventId]
            if (remote == null && device == null) {
                iterator.remove()
            } else if (remote == null && device != null) {
                runCatching {
                    val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, device.id)
                    context.contentResolver.delete(eventUri, null, null)
                }
                iterator.remove()
            } else {
                // Here the server event exists; this test is true exactly when the phone event
                // exists too, so both sides get reconciled, and otherwise control falls through to
                // the server delete below.
                if (remote == null || device != null) {
                    if (remote != null) {
                        val remoteEtag = remote.etag
                        val href = remote.href
                        val uid = remote.uid
                        var title = remote.summary
                        if (device != null) {
                            // The phone keeps no modification time: the server changed when its etag is not the
                            // one stored at the last sync, and the phone when its copy no longer matches the server's.
                            val remoteChanged = remoteEtag != link.ncEtag
                            // A blank phone title does not count as a change. For example, phone
                            // "Lunch" against server "Lunch", with the end moved by 30 minutes,
                            // counts as a phone change.
                            val deviceChanged = (device.title.isNotBlank() && device.title != title) || device.begin != remote.startEpochMilli ||
                                device.end != remote.endEpochMilli || device.allDay != remote.allDay
                            // Changed on both sides: the server wins and overwrites the phone
                            // event, and withUid keeps the UID marker in the description.
                            if (remoteChanged && deviceChanged) {
                                val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, device.id)
                                val values = ContentValues()
                                values.put("title", title)
                                values.put("dtstart", remote.startEpochMilli)
                                values.put("dtend", remote.endEpochMilli)
                                values.put("allDay", if (remote.allDay) 1 else 0)
                                values.put("description", EventDescriptions.withUid(device.description, uid))
                                context.contentResolver.update(eventUri, values, null, null)
                                updated++
                            } else if (deviceChanged) {
                                if (!remoteEtag.isBlank()) {
                                    etag = remoteEtag
                                }
                                if (etag.isBlank()) {
                                    etag = "*"
                                }
                                if (!device.title.isBlank()) {
                                    title = device.title
                                }
                                CalDav.updateEvent(
                                    client, calendar, href, etag,
                                    IcsEvent(uid, title, "", "", device.begin, device.end, device.allDay)
                                )
                                updated++
                            }
                            // Runs even when nothing was written. If only the server changed, the
                            // phone already matches it on title, times and all-day, so moving the
                            // stored etag forward is all that is needed. Setting by index is not a
                            // structural change, so the open iterator stays valid.
                            val index = links.indexOfFirst { it.ncUid == ncUid }
                            if (index >= 0) {
                                links[index] = EventMapping(ncUid, href, link.deviceEventId, remoteEtag, link.deviceCalendarId)
                            }
                        }
                    }
                    // Skips deleted++ for reconciled links.
                    continue
                }
                // A failed server delete keeps the link, so the next sync tries again.
                val deleteResult = runCatching {
                    val href = link.ncHref
                    // "*" matches any current version of the server event.
                    if (etag.isBlank()) {
                        etag = "*"
                    }
                    CalDav.deleteEvent(client, href, etag)
                }
                if (deleteResult.isFailure) {
                    continue
                }
                iterator.remove()
            }
            deleted++
        }
        // linkedUids is fixed before pairing, while linkedDeviceIds grows, so each phone event is
        // paired with at most one server event.
        val linkedUids = links.map { it.ncUid }.toSet()
        val linkedDeviceIds = links.map { it.deviceEventId }.toMutableSet()
        var matched = 0
        // Pair unlinked server events with unlinked phone events of the same title starting within two minutes
        for (remote in remoteEvents) {
            if (!linkedUids.contains(remote.uid)) {
                // The first eligible phone event in read order wins. For example, server "Standup"
                // at 10:00:00 and phone " standup" at 10:01:30 differ by 90000 ms and pair; at
                // 10:02:00 the difference is 120000 ms, which is not below the limit, so they do
                // not pair.
                val match = uniqueEvents.firstOrNull { device ->
                    !linkedDeviceIds.contains(device.id) &&
                        remote.summary.trim().equals(device.title.trim(), ignoreCase = true) &&
                        Math.abs(remote.startEpochMilli - device.begin) < 120000L
                }
                if (match != null) {
                    links.add(EventMapping(remote.uid, remote.href, match.id, remote.etag, calendarId))
                    linkedDeviceIds.add(match.id)
                    // attachUid records the server UID on the paired phone event.
                    store.attachUid(match.id, remote.uid)
                    matched++
                }
            }
        }
        // Includes UIDs just paired, so only server events with no phone counterpart get created.
        val knownUids = links.map { it.ncUid }.toSet()
        links.map { it.deviceEventId }.toSet()
        var created = 0
        for (remote in remoteEvents) {
            if (!knownUids.contains(remote.uid)) {
                val title = remote.summary
                // Both start and end timezones are the device's default zone; availability 0 is
                // the platform's busy value.
                val zone = ZoneId.systemDefault()
                val values = ContentValues()
                values.put("calendar_id", calendarId)
                values.put("title", title)
                values.put("dtstart", remote.startEpochMilli)
                values.put("dtend", remote.endEpochMilli)
                values.put("eventTimezone", zone.id)
                values.put("eventEndTimezone", zone.id)
                values.put("allDay", if (remote.allDay) 1 else 0)
                values.put("description", EventDescriptions.withUid("", remote.uid))
                values.put("availability", 0)
                // A null insert result throws and ends the sync before the mappings are saved.
                val inserted = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                    ?: throw IllegalStateException("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u0441\u043e\u0431\u044b\u0442\u0438\u0435 \u0432 \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u0435 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430")
                val newId = ContentUris.parseId(inserted)
                links.add(EventMapping(remote.uid, remote.href, newId, remote.etag, calendarId))
                created++
            }
        }
        // Built after the creates, so newly inserted phone events are not uploaded back; they are
        // also absent from uniqueEvents, which was read earlier.
        val linkedEventIds = links.map { it.deviceEventId }.toSet()
        var uploaded = 0
        for (device in uniqueEvents) {
            val eventId = device.id
            val begin = device.begin
            if (!linkedEventIds.contains(eventId)) {
                var uid = device.uid
                if (uid == null) {
                    uid = UUID.randomUUID().toString() + "@mobile-sync.example"
                }
                val start = LocalDateTime.ofInstant(Instant.ofEpochMilli(begin), ZoneId.systemDefault())
                // Events shorter than 15 minutes are stretched: a 5-minute event is uploaded as 15
                // minutes long. The upload always sends all-day as false.
                var minutes = (device.end - begin) / 60000
                if (minutes < 15L) {
                    minutes = 15L
                }
                var title = device.title
                if (title.isBlank()) {
                    title = "(\u0431\u0435\u0437 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u044f)"
                }
                val zonedStart = start.atZone(ZoneId.systemDefault())
                val zonedEnd = zonedStart.plusMinutes(minutes)
                val startMillis = zonedStart.toInstant().toEpochMilli()
                val endMillis = zonedEnd.toInstant().toEpochMilli()
                val ics = ICalendar.toIcal(IcsEvent(uid, title, "", "", startMillis, endMillis, false))
                // For example, href "cal/" and UID "x" give "cal/x.ics".
                val eventUrl = calendarUrl.trimEnd('/') + "/" + uid + ".ics"
                val request = o1_2(4)
                request.l0(eventUrl)
                // If-None-Match: * makes the server refuse to overwrite an existing resource with
                // this URL.
                request.U("If-None-Match", "*")
                val response = HttpCalls.send("text/calendar; charset=utf-8", ics, request, "PUT", client)
                val code = response.code
                // Any 2xx counts as success; 201 and 204 already fall inside that range. The link
                // is saved with an empty etag, so on the next sync the server etag differs, and
                // with the phone unchanged only the stored etag is updated.
                if (200 <= code && code < 300 || code == 201 || code == 204) {
                    response.close()
                    val href = calendarUrl.trimEnd('/') + "/" + uid + ".ics"
                    links.add(EventMapping(uid, href, device.id, "", calendarId))
                    store.attachUid(device.id, uid)
                    uploaded++
                    continue
                }
                // A non-2xx status closes the response and throws, so links from this run are not
                // saved.
                response.use {
                    throw IllegalStateException("CalDAV create event HTTP $code")
                }
            }
        }
        // putValue takes the value first and the key second.
        val array = JsonList()
        for (link in links) {
            val item = JsonRecord()
            item.putValue(link.ncUid, "ncUid")
            item.putValue(link.ncHref, "ncHref")
            item.putValue(link.ncEtag, "ncEtag")
            item.putValue(link.deviceEventId, "deviceEventId")
            item.putValue(link.deviceCalendarId, "deviceCalendarId")
            array.put(item)
        }
        prefs.edit().putString("mappings::$accountKey", array.toString()).apply()
        val now = System.currentTimeMillis()
        prefs.edit().putLong("last_sync::$accountKey", now).apply()
        // Constructor order: created, uploaded, updated, deleted, matched.
        return CalendarSyncResult(created, uploaded, updated, deleted, matched)
    }

    /**
     * Adds the s_2 class to the recreator's class set, which is only allowed while the registry
     * still allows saving state. The RecreatorProvider is created on first use, the class must
     * have a no-argument constructor, and the LinkedHashSet ignores a class name added twice.
     */
    fun runOnNextRecreation() {
        if (!(first as SavedStateStore).allowingSavingState) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        val recreator = second as RecreatorProvider?
        second = recreator ?: RecreatorProvider(this)
        try {
            s_2::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + s_2::class.java.simpleName +
                    " must have default constructor in order to be automatically recreated",
                e
            )
        }
        val provider = second as RecreatorProvider?
        if (provider != null) {
            val name = s_2::class.java.name
            (provider.classes as LinkedHashSet<String>).add(name)
        }
    }

    /**
     * Stores a new state and notifies every watcher's owner, but only when the value differs from
     * the current one.
     */
    fun updateState(value: Boolean?) {
        if ((first as Boolean) == value) {
            return
        }
        first = value
        val listenerSet = (second as netwatch.WatcherHost).X as ListenerSet
        synchronized(listenerSet) {
            // Iterates over a copy, so an owner that changes the listener set during its callback
            // does not disturb the loop.
            val snapshot = ArrayList(listenerSet.entries)
            for (item in snapshot) {
                val watcher = item as StateWatcher
                watcher.owner.onStateChanged()
            }
        }
    }

    /**
     * Returns the account's contacts at one of three levels of cost: from the database when
     * recent, from the database when the server's collection tag is unchanged, or through a full
     * CardDAV fetch that replaces the stored rows.
     */
    suspend fun syncContacts(session: AuthSession, force: Boolean): List<ContactItem> {
        val dao = first as ContactsDao
        val prefs = second as SharedPreferences
        val accountKey = accountKey(session)
        val serverUrl = session.serverUrl
        var userId = session.davUserId
        val lastSync = prefs.getLong("last_sync_$accountKey", 0L)
        val photosDone = prefs.getBoolean("photo_sync_done_$accountKey", false)
        val detailsDone = prefs.getBoolean("details_sync_done_$accountKey", false)
        // A recent sync with finished photo and detail passes is served from the local database
        if (!force && photosDone && detailsDone && System.currentTimeMillis() - lastSync < 600000L) {
            val cached = DbCalls.performSuspending(dao.db, ContactQuery(accountKey, 2), true, false) as Iterable<ContactEntity>
            return cached.map { toContact(it) }
        }
        // When either pass flag is missing, a full fetch runs even if the collection tag has not
        // changed.
        val fullSync = !photosDone || !detailsDone
        val client = newClient(session)
        val homeUser = userId ?: fetchUserId(session)
        // Asks the address book home for getctag and sync-token; a blank value or any failure
        // gives null, which forces the full fetch and later removes the stored tag.
        val ctag = runCatching {
            val value = CardDav.collectCollectionTags(
                CardDav.propfind(
                    client,
                    DavPaths.addressBookHome(serverUrl, homeUser),
                    "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<d:propfind xmlns:d=\"DAV:\" xmlns:cs=\"http://calendarserver.org/ns/\">\n  <d:prop><cs:getctag/><d:sync-token/></d:prop>\n</d:propfind>"
                )
            )
            if (value.isBlank()) null else value
        }.getOrNull()
        // Tag unchanged: only the sync time is refreshed before the stored rows are returned.
        if (!fullSync && ctag != null && ctag == prefs.getString("ctag_$accountKey", null)) {
            prefs.edit().putLong("last_sync_$accountKey", System.currentTimeMillis()).apply()
            val cached = DbCalls.performSuspending(dao.db, ContactQuery(accountKey, 2), true, false) as Iterable<ContactEntity>
            return cached.map { toContact(it) }
        }
        val bookClient = newClient(session)
        if (userId == null) {
            userId = fetchUserId(session)
        }
        val books = CardDav.fetchAddressBooks(bookClient, DavPaths.addressBookHome(serverUrl, userId))
        val fetched = ArrayList<DavContact>()
        // A failing address book is skipped; the sync throws only when nothing was fetched and at
        // least one book failed.
        var failed = false
        for (book in books) {
            val result = runCatching { CardDav.fetchContacts(bookClient, book) }
            result.onSuccess { fetched.addAll(it) }
            if (result.exceptionOrNull() != null) {
                failed = true
            }
        }
        if (fetched.isEmpty() && failed) {
            throw IllegalStateException("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u044b")
        }
        // Deduplicates on uid plus email, so one uid with two different emails stays as two items.
        val items = fetched.distinctBy { it.uid + "|" + it.email }
            .map {
                ContactItem(
                    it.uid, it.displayName, it.email, it.phone, it.bookName, it.photoBase64.orEmpty(),
                    it.photoMimeType.orEmpty(), it.organization.orEmpty(), it.title.orEmpty(), it.address,
                    it.website.orEmpty(), it.birthday, it.emails, it.phones
                )
            }
            .sortedWith(ItemComparator(11))
        val entities = items.map { item ->
            var uid = item.uid
            if (uid.isBlank()) {
                // A blank uid is replaced by "email|displayName" as the stored key.
                uid = "${item.email}|${item.displayName}"
            }
            ContactEntity(
                accountKey, uid, item.displayName, item.email, item.phone, item.bookName, item.photoBase64,
                item.photoMimeType, item.organization, item.title, item.address, item.website, item.birthday,
                item.emails, item.phones
            )
        }
        // The account's rows are written in one database transaction through ContactReplace.
        DbCalls.withTransaction(dao.db, ContactReplace(dao, accountKey, entities, null, 0))
        val editor = prefs.edit()
            .putLong("last_sync_$accountKey", System.currentTimeMillis())
            .putBoolean("photo_sync_done_$accountKey", true)
            .putBoolean("details_sync_done_$accountKey", true)
        // The tag is stored only when one was read, so a failed tag request forces a full fetch
        // next time.
        if (ctag != null) {
            editor.putString("ctag_$accountKey", ctag)
        } else {
            editor.remove("ctag_$accountKey")
        }
        editor.apply()
        return entities.map { toContact(it) }
    }

    /**
     * Swaps in new configs for an existing use case while keeping its attached and active flags;
     * unknown names are ignored.
     */
    fun updateUseCase(
        useCaseName: String,
        sessionConfig: CaptureSessionConfig,
        useCaseConfig: UseCaseSettings,
        streamSpec: StreamSettings,
        captureTypes: List<*>
    ) {
        val entries = second as LinkedHashMap<String, UseCaseEntry>
        if (!entries.containsKey(useCaseName)) {
            return
        }
        val entry = UseCaseEntry(sessionConfig, useCaseConfig, streamSpec, captureTypes)
        val previous = entries[useCaseName]!!
        entry.attached = previous.attached
        entry.active = previous.active
        entries[useCaseName] = entry
    }

    /**
     * Kind 3 forwards the value, kind 4 maps it first, 21 ignores it, and any other kind moves the
     * capture queue on.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            3 -> (second as MaybeCallback<Any?>).onSuccess(value)
            4 -> {
                val mapped = try {
                    val result = (second as ValueMapper<Any?, Any?>).map(value)
                    // A null mapper result is treated as an error: it goes to onError and then
                    // downstream, and fatal throwables are rethrown instead.
                    NullChecks.requireNonNull(result, "The mapper function returned a null value.")
                    result
                } catch (e: Throwable) {
                    RuntimeChecks.throwIfFatal(e)
                    onError(e)
                    return
                }
                (first as SingleCallback<Any?>).onSuccess(mapped)
            }
            21 -> Unit
            else -> (second as CaptureRequestProcessor).requestQueue.processNext()
        }
    }

    override fun acquireLatestImage(): ImageFrame? {
        return wrapImage((first as PlatformImageReader).acquireLatestImage())
    }

    /**
     * Kind 3 hands the subscription to DisposalHelper.replace with its SequentialHandle; kind 4
     * passes it downstream.
     */
    override fun onSubscribe(d: DisposableHandle) {
        when (kind) {
            3 -> DisposalHelper.replace(first as SequentialHandle, d)
            4 -> (first as SingleCallback<Any?>).onSubscribe(d)
            else -> Unit
        }
    }

    override fun close() {
        (first as PlatformImageReader).close()
    }

    /**
     * For the view model, a non-empty converted list is published as loaded only while the state
     * is loaded or loading; a null or empty list sets the empty state.
     */
    override fun onComplete() {
        when (kind) {
            3 -> (second as MaybeCallback<Any?>).onComplete()
            5, 6, 7 -> Unit
            else -> {
                val viewModel = second as RemoteListViewModel
                val items = first as List<*>?
                if (items != null && !items.isEmpty()) {
                    val state = viewModel.viewState.current() as ListState?
                    if (state !is ListLoaded && state != ListLoading) {
                        return
                    }
                    viewModel.viewState.update(ListLoaded(items))
                } else {
                    viewModel.viewState.update(ListEmpty)
                }
            }
        }
    }

    override fun getImageFormat(): Int {
        return (first as PlatformImageReader).getImageFormat()
    }

    override fun clearOnImageAvailableListener() {
        (first as PlatformImageReader).clearOnImageAvailableListener()
    }

    /**
     * The platform listener is wrapped so the caller gets this adapter back, and images therefore
     * pass through wrapImage.
     */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        (first as PlatformImageReader).setOnImageAvailableListener(
            ImageAvailableListener { listener.onImageAvailable(this) },
            executor
        )
    }

    override fun getHeight(): Int {
        return (first as PlatformImageReader).getHeight()
    }

    override fun getSurface(): Surface? {
        return (first as PlatformImageReader).getSurface()
    }

    override fun getWidth(): Int {
        return (first as PlatformImageReader).getWidth()
    }

    /**
     * Retries a request with the header from second set to the value in first, but only when the
     * request lacks that header. The loop walks priorResponse: with zero, one or two earlier
     * responses it finds null and retries, and with three or more it exits and returns null.
     */
    override fun authenticate(route: HttpRoute?, response: HttpResponse): HttpRequest? {
        val request = response.request
        val headerName = second as String
        if ((request.headers as HttpHeaders).get(headerName) == null) {
            // Give up once three earlier responses were already retried
            var attempts = 0
            var prior: HttpResponse? = response
            do {
                prior = prior!!.priorResponse
                if (prior == null) {
                    val builder = response.request.newBuilder()
                    builder.U(headerName, first as String)
                    return builder.v()
                }
            } while (++attempts != 3)
        }
        return null
    }

    override fun getMaxImages(): Int {
        return (first as PlatformImageReader).getMaxImages()
    }

    override fun acquireNextImage(): ImageFrame? {
        return wrapImage((first as PlatformImageReader).acquireNextImage())
    }

    /**
     * Names and values go into parallel lists at the same index, both encoded with the same
     * reserved-character set; build passes the two lists to EncodedForm.
     */
    fun add(name: String, value: String) {
        (first as ArrayList<String>).add(
            UrlEncoding.canonicalize(0, 0, 91, name, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false)
        )
        (second as ArrayList<String>).add(
            UrlEncoding.canonicalize(0, 0, 91, value, " \"':;<=>@[]^`{}|/\\?#&!\$(),~", false)
        )
    }

    fun build(): EncodedForm {
        return EncodedForm(first as ArrayList<String>, second as ArrayList<String>)
    }

    /**
     * Returns the restored bundle for one key once and removes it, so a second call for the same
     * key returns null; the whole restored bundle is dropped once it is empty.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val registry = first as SavedStateStore
        if (!registry.restored) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
        val restored = registry.restoredState ?: return null
        val bundle = if (restored.containsKey(key)) CoreUtils.readBundle(key, restored) else null
        restored.remove(key)
        if (restored.isEmpty) {
            registry.restoredState = null
        }
        return bundle
    }

    override fun onError(e: Throwable) {
        when (this.kind) {
            3 -> (second as MaybeCallback<Any?>).onError(e)
            4 -> (first as SingleCallback<Any?>).onError(e)
            5 -> {
                // Logs the failure and still removes the user's data.
                Log.e("AccountRemovalWorker", "error while trying to unregister Device For Notification With Proxy", e)
                (second as AccountRemovalWorker).removeUserData(first as UserRecord)
            }
            6 -> {
                val eventBus = (second as CapabilitiesWorker).eventBus
                val userId: Long = (first as UserRecord).id!!
                eventBus.post(UserUpdateEvent(false, userId, 2))
            }
            // Posts a failed update event, using -1 when the user has no id.
            7 -> {
                val eventBus = (second as SignalingSettingsWorker).eventBus
                val id = (first as UserRecord).id
                val userId: Long = id ?: -1L
                eventBus.post(UserUpdateEvent(false, userId, 3))
            }
            else -> Log.d(RemoteListViewModel.TAG, "An error occurred: $e")
        }
    }

    /**
     * Escapes backslash first, so the escapes added later are not doubled, and CRLF before the
     * lone characters, so it becomes one \n; "a,b;c\r\nd" turns into "a\,b\;c\nd".
     */
    private fun escapeVCardText(value: String): String {
        return value.replace("\\", "\\\\").replace(",", "\\,").replace(";", "\\;")
            .replace("\r\n", "\\n").replace("\n", "\\n").replace("\r", "\\n")
    }

    /**
     * Creates a vCard 3.0 contact in the account's first address book with a random UID, stores it
     * on the server with PUT, and then inserts the matching local row, so the contact appears
     * before the next sync.
     */
    suspend fun createContact(session: AuthSession, displayName: String, email: String, phone: String): ContactItem {
        val client = newClient(session)
        var userId = session.davUserId
        if (userId == null) {
            userId = fetchUserId(session)
        }
        val serverUrl = session.serverUrl
        val book = CardDav.fetchAddressBooks(client, DavPaths.addressBookHome(serverUrl, userId)).firstOrNull()
            ?: throw IllegalStateException("\u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430 \u0430\u0434\u0440\u0435\u0441\u043d\u0430\u044f \u043a\u043d\u0438\u0433\u0430")
        val bookUrl = book.first as String
        val bookName = book.second as String
        val uid = UUID.randomUUID().toString()
        val fullName = displayName.trim()
        // Splits at the first whitespace run only: "Anna Maria Lee" gives given name "Anna" and
        // family name "Maria Lee"; an empty name leaves both empty.
        val parts = Regex("\\s+").split(fullName, 2)
        val givenName = parts.getOrNull(0) ?: ""
        val familyName = parts.getOrNull(1) ?: ""
        val vcard = StringBuilder("BEGIN:VCARD\nVERSION:3.0\n")
        vcard.append("UID:$uid\n")
        vcard.append("FN:${escapeVCardText(fullName)}\n")
        // N lists the family name first and then the given name.
        vcard.append("N:${escapeVCardText(familyName)};${escapeVCardText(givenName)};;;\n")
        if (!email.isBlank()) {
            vcard.append("EMAIL;TYPE=INTERNET:${escapeVCardText(email)}\n")
        }
        if (!phone.isBlank()) {
            vcard.append("TEL;TYPE=CELL:${escapeVCardText(phone)}\n")
        }
        val body = vcard.append("END:VCARD\n").toString()
        val contactUrl = bookUrl.trimEnd('/') + "/" + uid + ".vcf"
        val request = o1_2(4)
        request.l0(contactUrl)
        val response = HttpCalls.send("text/vcard; charset=utf-8", body, request, "PUT", client)
        val code = response.code
        // Anything outside 2xx closes the response and throws, and no local row is written.
        if ((200 > code || code >= 300) && code != 201 && code != 204) {
            response.use {
                throw IllegalStateException("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u043a\u043e\u043d\u0442\u0430\u043a\u0442 (HTTP $code)")
            }
        }
        response.close()
        val entity = ContactEntity(
            accountKey(session), uid, displayName.trim(), email.trim(), phone.trim(), bookName,
            "", "", "", "", "", "", "", "", ""
        )
        val dao = first as ContactsDao
        DbCalls.performSuspending(dao.db, l1_2(2, dao, entity), false, true)
        return toContact(entity)
    }

    /**
     * Wraps a reader image with its size and timestamp, tagged with the current request's tag key
     * and first stage id. Clearing second means only the first image after a request is tagged,
     * and later ones get the empty map.
     */
    fun wrapImage(image: ImageFrame?): SettableImage? {
        if (image == null) {
            return null
        }
        val tags: TagMap
        if (second as CaptureRequestTask? == null) {
            tags = TagMap.EMPTY
        } else {
            val request = second as CaptureRequestTask
            val pair = android.util.Pair(request.tagKey, request.stageIds.get(0))
            val map = ArrayMap<String, Any?>()
            map.put(pair.first as String, pair.second)
            tags = TagMap(map)
        }
        second = null
        return SettableImage(
            image,
            Size(image.width, image.height),
            ImageInfoHolder(TaggedInfo(null, tags, image.imageInfo().timestamp()))
        )
    }

    /**
     * Collects session configs of use cases that are both active and attached, and logs their
     * names with the camera id.
     */
    fun getActiveAndAttachedBuilder(): SessionConfigCollector {
        val collector = SessionConfigCollector()
        val names = ArrayList<String>()
        for (entry in (second as LinkedHashMap<String, UseCaseEntry>).entries) {
            val value = entry.value
            if (value.active && value.attached) {
                val key = entry.key
                collector.add(value.sessionConfig)
                names.add(key)
            }
        }
        CameraLog.info("UseCaseAttachState", "Active and attached use case: $names for camera: " + (first as String))
        return collector
    }

    /**
     * Same as the active-and-attached builder, but attachment alone is enough.
     */
    fun getAttachedBuilder(): SessionConfigCollector {
        val collector = SessionConfigCollector()
        val names = ArrayList<String>()
        for (entry in (second as LinkedHashMap<String, UseCaseEntry>).entries) {
            val value = entry.value
            if (value.attached) {
                collector.add(value.sessionConfig)
                names.add(entry.key)
            }
        }
        CameraLog.info("UseCaseAttachState", "All use case: $names for camera: " + (first as String))
        return collector
    }

    /**
     * Kind 28 prints the variable's nine strength entries and then the variable; with no variable
     * it prints "[ ] null".
     */
    override fun toString(): String {
        return when (this.kind) {
            13 -> "Bounds{lower=" + (first as InsetValues) + " upper=" + (second as InsetValues) + "}"
            28 -> {
                val variable = first as SolverVar?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = text + (first as SolverVar).strengthVector[i] + " "
                    }
                }
                text + "] " + (first as SolverVar?)
            }
            else -> super.toString()
        }
    }

    /**
     * Returns a read-only view of a freshly built list, so callers cannot change it and later map
     * updates do not reach it.
     */
    fun getAttachedSessionConfigs(): Collection<CaptureSessionConfig> {
        val configs = ArrayList<CaptureSessionConfig>()
        for (entry in (second as LinkedHashMap<String, UseCaseEntry>).entries) {
            if (entry.value.attached) {
                configs.add(entry.value.sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(configs)
    }

    fun getAttachedUseCaseConfigs(): Collection<UseCaseSettings> {
        val configs = ArrayList<UseCaseSettings>()
        for (entry in (second as LinkedHashMap<String, UseCaseEntry>).entries) {
            if (entry.value.attached) {
                configs.add(entry.value.useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(configs)
    }

    /**
     * Looks up the extension's constructor on every call, under a lock on the flag, and creates an
     * extractor with the given arguments. A missing class sets the flag, so later calls return
     * null without searching; other lookup and creation errors are rethrown wrapped.
     */
    fun getExtractor(vararg params: Any?): Extractor? {
        val failed = second as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(failed) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as ExtensionClassLookup).findConstructor()
                } catch (e: ClassNotFoundException) {
                    // The optional extension is absent; remember that and stop looking it up
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*params) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    fun currentMeasureRule(): MeasurePolicy {
        return (second as MutableValue<*>).value as MeasurePolicy
    }

    /**
     * Scans the providers under the registry lock for the SavedStateHandles key and returns null
     * when none is registered.
     */
    fun getSavedStateHandlesProvider(): StateProvider? {
        val registry = first as SavedStateStore
        synchronized(registry.lock) {
            for (entry in registry.providers.entries) {
                val key = entry.key as String
                val value = entry.value as StateProvider?
                if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider" && value != null) {
                    return value
                }
            }
            return null
        }
    }

    /**
     * Unknown names count as not attached.
     */
    fun isUseCaseAttached(useCaseName: String): Boolean {
        val entries = second as LinkedHashMap<String, UseCaseEntry>
        if (!entries.containsKey(useCaseName)) {
            return false
        }
        return entries[useCaseName]!!.attached
    }

    companion object {
        @JvmStatic
        fun toContact(entity: ContactEntity): ContactItem {
            return ContactItem(
                entity.uid, entity.displayName, entity.email, entity.phone, entity.bookName,
                entity.photoBase64, entity.photoMimeType, entity.organization, entity.title, entity.address,
                entity.website, entity.birthday, entity.emails, entity.phones
            )
        }

        @JvmStatic
        fun accountKey(session: AuthSession): String {
            return "${session.serverUrl}|${session.username}"
        }

        @JvmStatic
        fun newClient(session: AuthSession): e0_2 {
            // The client comes from the per-credential cache of the session's user and app password.
            return ClientProvider.getOrCreateClient(session.username, session.appPassword, session.trustAllCerts)
        }

        @JvmStatic
        fun dispatchPositioned(node: UiNode) {
            if (node.positionCallbacks > 0) {
                val phase = node.layoutDelegate.phase
                var i = 0
                if (phase == LayoutPhase.Idle && !node.hasPendingLayout() && !node.hasPendingMeasure() &&
                    !node.deactivated && node.isPlaced()
                ) {
                    var head: ChainNode? = node.nodeChain.head as ChainNode
                    // 0x100 marks nodes that observe their global position
                    if ((head!!.aggregateKinds and 0x100) != 0) {
                        while (head != null) {
                            if ((head.kinds and 0x100) != 0) {
                                var current: ChainNode? = head
                                var stack: GrowableArray<ChainNode>? = null
                                while (current != null) {
                                    if (current is PositionAwareNode) {
                                        current.onPositioned(NodeLookups.requireCoordinator(current, 256))
                                    } else if ((current.kinds and 0x100) != 0 && current is DelegateHolderNode) {
                                        var delegate: ChainNode? = current.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x100) != 0) {
                                                // For example, two matching delegates: the first
                                                // becomes current, and the second pushes both the
                                                // current one and itself onto the stack.
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = GrowableArray(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next stacked node; null ends this branch of the
                                    // walk.
                                    current = NodeLookups.popOrNull(stack)
                                }
                            }
                            if ((head.aggregateKinds and 0x100) == 0) {
                                break
                            }
                            head = head.child
                        }
                    }
                }
                // Cleared even when the node was not ready and no callbacks ran.
                node.positionDispatchPending = false
                val children = node.children()
                val content = children.content
                val size = children.size
                while (i < size) {
                    // Recursion depth equals the depth of the node tree.
                    dispatchPositioned(content[i] as UiNode)
                    i++
                }
            }
        }
    }
}
