/*
 * Implements many single-method callback interfaces in one class, with the fixed kind picking a
 * branch where a method has several and the one target object cast to whatever each method needs.
 * accept forwards to an action or adds caption cues, apply runs one of several mapper types,
 * attachCompleter either links a completer to a request listener or shuts down every camera, and
 * execute runs one of two database jobs on an event store. Every cast is unchecked, so a wrong
 * kind and target pair fails only when the method runs.
 */
package app.support

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.text.Cue
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.call.StreamFilter
import app.call.StreamMapper
import async.ListenableWork
import builders.ReportBuilder
import callui.CallEventAction
import camera.CameraHost
import camera.CameraRequest
import camera.ImageQueue
import camera.RequestHandler
import cameraimpl.CameraUnit
import cameraimpl.ImageAvailableListener
import cameraimpl.ImageSource
import cameratasks.ReleaseTask
import chat.EmojiInputFragment
import collect.FixedCollection
import collect.FixedList
import collect.FixedListBuilder
import gsonutil.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.vanniktech.emoji.EmojiEditText
import common.CodecDescriptor
import common.CodecScorer
import common.CodecTypes
import common.PendingTask
import concurrency.ResolverFutures
import conversationdata.ConversationMapper
import conversations.ConversationAction
import emojidata.EmojiItem
import emojievents.EmojiSelectionListener
import eventstore.EventStore
import functions.Acceptor
import functions.Mapper
import functions.Tester
import futures.ImmediateResult
import guard.CriticalWork
import hooks.Hook
import java.lang.reflect.Constructor
import listdata.ListLoader
import media.TrackFormat
import media.TrackSet
import mediautil.ItemConsumer
import observers.ObserverRegistry
import overlays.OverlayCallback
import preview.RequestForwarder
import queries.CursorHandler
import reactive.EventSource
import reports.DropReason
import reports.MetricsReport
import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import ru.pelrotra.talk.models.domain.ConversationModel
import search.ResultMapper
import search.SearchEntry
import search.SearchResult
import sqlite.NoBackupOpenHelper
import tasks.IndexedTask
import tracks.SelectionParameters
import tracks.TrackCandidate
import tracks.TrackInfoFactory
import util.ExecutorProvider

class DispatchAdapter(@JvmField val kind: Int, @JvmField val target: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>,
    CodecScorer<Any?>,
    Tester<Any?>,
    Acceptor<Any?>,
    Mapper<Any?, Any?>,
    ItemConsumer<Any?>,
    SupportSQLiteOpenHelper.Factory,
    ObjectConstructor<Any?>,
    RequestHandler,
    ImageAvailableListener,
    TrackInfoFactory<TrackCandidate>,
    OverlayCallback,
    EmojiSelectionListener,
    Hook,
    CriticalWork<Any?> {

    /**
     * Kinds 3, 19 and 21 forward to an action. Every other kind treats `target` as a caption list
     * builder and requires `o` to be a Cue.
     */
    override fun accept(o: Any?) {
        when (kind) {
            3 -> (target as CallEventAction).invoke(o)
            19, 21 -> (target as ConversationAction).invoke(o)
            else -> (target as FixedListBuilder<Cue>).add(o as Cue)
        }
    }

    /**
     * Every kind treats target as a StreamFilter; a non-Boolean result fails the cast.
     */
    override fun test(o: Any?): Boolean = when (kind) {
        else -> (target as StreamFilter).invoke(o) as Boolean
    }

    /**
     * Chooses the mapper type by kind and casts its result, so a mapper returning another type
     * throws; unlisted kinds use a search result mapper, and kinds 23 and 24 return their result
     * uncast.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        4, 5 -> (target as StreamMapper).invoke(o) as EventSource<*>
        12, 13 -> (target as ConversationMapper).invoke(o) as ConversationModel
        20 -> (target as ListLoader).invoke(o) as EventSource<*>
        22 -> (target as ConversationMapper).invoke(o) as SearchEntry
        23, 24 -> (target as app.invitation.InvitationAccept).invoke(o)
        else -> (target as ResultMapper).invoke(o) as SearchResult
    }

    /**
     * One TrackCandidate per track, pairing track i1 with formatSupport[i1], so formatSupport
     * needs at least trackCount entries. Example: a group of 3 tracks gives candidates for indices
     * 0, 1 and 2, each tagged with group index i.
     */
    override fun createTasks(i: Int, group: TrackSet, formatSupport: IntArray): FixedCollection<TrackCandidate> {
        val parameters = target as SelectionParameters
        val builder = FixedList.builder<TrackCandidate>()
        var i1 = 0
        while (i1 < group.trackCount) {
            builder.add(TrackCandidate(i, group, i1, parameters, formatSupport[i1]))
            i1++
        }
        return builder.build()
    }

    /**
     * Scores 1 only when the codec's MIME type equals the format's or its alternate type and the
     * codec supports the format both plainly and adaptively; any other case scores 0.
     */
    override fun matchesEntry(o: Any?): Int {
        val format = target as TrackFormat
        val codec = o as CodecDescriptor
        val mime = codec.mimeType
        if (mime != format.mimeType && mime != CodecTypes.alternateType(format)) return 0
        return if (codec.supports(format, false) && codec.supportsAdaptive(format)) 1 else 0
    }

    override fun onCompleted(source: ImageSource) {
        val queue = target as ImageQueue
        // The pending count is raised under the queue's lock, and delivery happens after the lock
        // is released.
        synchronized(queue.lock) { queue.pendingCount++ }
        queue.deliver(source)
    }

    override fun handle(request: CameraRequest) {
        (target as RequestForwarder).handle(request)
    }

    /**
     * Kind 10 builds through a stored Constructor; every other kind through a Class.
     */
    override fun construct(): Any? = when (kind) {
        10 -> ConstructorConstructor.s(target as Constructor<*>)
        else -> ConstructorConstructor.e(target as Class<*>)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val name = configuration.name
        val callback = configuration.callback
        // The database goes in the no-backup directory, so a null or empty name is rejected before
        // any helper is built.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        SupportSQLiteOpenHelper.Configuration(context, name, callback, true, true)
        return NoBackupOpenHelper(context, name, callback, true, true)
    }

    /**
     * Kind 0 stores the completer on the listener so it can complete its future later, and returns
     * a label for debugging. Other kinds stop the controller, release all cameras and complete
     * through PendingTask once the deinit future finishes.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val listener = target as RequestCompleteListener
                listener.completer = completer
                return "RequestCompleteListener[$listener]"
            }
            else -> {
                val host = target as CameraHost
                host.controller.stop()
                val registry = host.registry
                val lock = registry.lock
                var future: ListenableWork?
                synchronized(lock) {
                    future = if (registry.cameras.isEmpty()) {
                        registry.deinitFuture ?: ImmediateResult.EMPTY
                    } else {
                        var pending = registry.deinitFuture
                        if (pending == null) {
                            pending = ResolverFutures.fromResolver(IndexedTask(15, registry))
                            registry.deinitFuture = pending
                        }
                        registry.releasing.addAll(registry.cameras.values)
                        for (camera in registry.cameras.values as Collection<CameraUnit>) {
                            camera.release().addListener(ReleaseTask(5, registry, camera), ExecutorProvider.direct())
                        }
                        registry.cameras.clear()
                        pending
                    }
                }
                // Both branches set future, so the completer runs on the host executor once deinit
                // is done.
                future!!.addListener(PendingTask(10, host, completer), host.executor)
                return "CameraX shutdownInternal"
            }
        }
    }

    /**
     * Kind 28 reads dropped-event counts into a MetricsReport; other kinds purge events older than
     * maxAge and return how many rows were deleted.
     */
    override fun execute(): Any? {
        when (kind) {
            28 -> {
                val store = target as EventStore
                val config = ReportBuilder(3, false)
                config.start = null
                config.items = ArrayList()
                config.end = null
                config.label = ""
                val map: MutableMap<Any, Any> = HashMap()
                val db = store.database()
                // Committed only if reading the cursor succeeds; the finally block ends the
                // transaction either way, so an exception rolls it back.
                db.beginTransaction()
                try {
                    val report = EventStore.readCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOfNulls(0)
                        ),
                        CursorHandler(store, map, config, 6)
                    ) as MetricsReport
                    db.setTransactionSuccessful()
                    return report
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val store = target as EventStore
                // Example: time 10000 with maxAge 3000 gives cutoff 7000, so events stamped below
                // 7000 are counted per transport as dropped, then deleted.
                val cutoff = store.clock.currentTime() - store.config.maxAge
                val db = store.database()
                db.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val name = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, name)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Uses the same cutoff argument as the count, inside the same transaction.
                    val deleted = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    return deleted
                } finally {
                    db.endTransaction()
                }
            }
        }
    }

    /**
     * Hides the overlay view, then reloads and refreshes the list screen.
     */
    override fun dismissOverlay() {
        val activity = target as ConversationsListActivity
        val binding = activity.binding
        binding.overlayView.visibility = 8
        activity.reload()
        activity.refresh()
    }

    /**
     * Adds the function by replacing the registry's list with a new one under the lock, so a
     * reader holding the old list never sees it change.
     */
    fun updateAppList() {
        val function = target as Function2<*, *, *>
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.callbacks = (ObserverRegistry.callbacks as Iterable<Any?>) + function
        }
    }

    /** Takes the function back off the registry's callbacks, the undo of updateAppList. */
    fun updateCallbacks() {
        val function = target as Function2<*, *, *>
        synchronized(ObserverRegistry.lock) {
            // minus drops only the first equal entry, so a function added twice must be removed
            // twice.
            ObserverRegistry.callbacks = (ObserverRegistry.callbacks as Iterable<Any?>) - function
        }
    }

    /**
     * Closes the emoji popup, clears focus from the message input, then hides the soft keyboard
     * for that input's window.
     */
    override fun hideKeyboard(emoji: EmojiItem) {
        val activity = target as EmojiInputFragment
        val popup = activity.popup
        popup.dismiss()
        val binding = activity.binding
        val emojiBtn = binding.messageInput as EmojiEditText
        emojiBtn.clearFocus()
        val context = activity.hostContext()
        val systemService = context?.getSystemService("input_method")
        val imm = systemService as InputMethodManager
        val binding2 = activity.binding
        val b = binding2.messageInput as EmojiEditText
        imm.hideSoftInputFromWindow(b.windowToken, 0)
    }
}
