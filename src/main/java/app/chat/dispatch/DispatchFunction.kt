/*
 * Routes many unrelated callbacks through one ValueCallback type: the integer kind picks a branch
 * in invoke, which casts the two captured values and the per-call argument to the types that
 * branch expects. The branches fall into a few groups: registering objects with composition state
 * and returning a DisposableCallback or EffectDisposer for later teardown, wiring WebRTC video
 * tracks to renderers, running SQLite inserts, updates, deletes and queries on a connection passed
 * in as the argument, and updating search, user or title state. The class keeps no state of its
 * own beyond the three constructor values, so each invocation depends only on what it captured and
 * what it is given. The kind and the captured values must match: pairing a kind with objects of
 * other types fails with a ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.dispatch

import android.content.Context
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.contextmenu.close

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import app.search.UserAttributes
import app.search.UserManager
import app.data.ApiService
import callbacks.Action
import callbacks.ValueCallback
import entities.ChatMessageEntity
import app.chat.model.ConversationKey
import entities.SendStatus
import collections.CollectionHelpers
import collections.MapHelpers
import com.bluelinelabs.logansquare.LoganSquare
import json.StringListConverter
import app.chat.DisposableCallback
import app.files.FilesViewModel
import io.Closeables
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import maps.ArrayMapLike
import users.ConversationUser
import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSink
import org.webrtc.VideoTrack
import app.compat2.AppUtils.Companion.parseJsonMap
import app.chat.store.ChatConverters
import app.chat.store.PreferenceStore
import ru.pelrotra.talk.models.ExternalSignalingServer
import ru.pelrotra.talk.models.json.capabilities.Capabilities
import ru.pelrotra.talk.models.json.capabilities.ServerVersion
import runtime.TextBoxState
import screens.EffectDisposer
import screens.TaskListRecomposeLambda
import app.messaging.MessageSearchResults
import app.messaging.MessageSearchViewModel
import app.filesystem.AuthHeaders
import text.contextmenu.MessageSource
import state.ChatKey
import state.FilesUiState
import state.RoomFilter
import state.ScreenState
import state.Ticket
import storage.ChatBlocksDao
import storage.ChatBlocksEntry
import storage.ChatMessageJsonDao
import storage.ChatMessagesDao
import storage.ChatMessagesEntry
import storage.SystemIdInfoDao
import storage.SystemIdInfoEntry
import storage.WorkSpecDao
import storage.WorkSpecEntry
import storage.WorkSpecLoader
import storage.WorkSpecRow
import storage.WorkTagDao
import storage.WorkTagEntry
import storage.WorkTagLoader
import tasks.Launcher
import tasks.StartMode
import tasks.TaskScope
import app.search.results.UnifiedSearchResults
import app.helpers.MiscUtils
import work.ContentHelper
import work.WorkConstraints

/**
 * Shared callback whose body is chosen by [kind]; [firstArg] and [secondArg] are the captured values.
 */
class DispatchFunction(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : ValueCallback {

    /**
     * Builds a kind-28 callback with the user id captured first and the attributes second,
     * matching the order in which branch 28 casts them.
     */
    constructor(userManager: UserManager, userId: String?, attributes: UserAttributes) : this(28, userId, attributes)

    /**
     * The casts to generic types such as List<String> or Function2 are unchecked, so a wrong
     * element type is not caught here and only fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Branches that exist only for their side effect return this Unit value explicitly,
        // because every branch of the when must yield a result.
        val unit = Unit
        // Kinds 0 through 28 each have their own branch; every other value, negative ones
        // included, falls through to the else branch at the end.
        return when (kind) {
            // Acts as the transform for each regex match: returning "" deletes the matched text,
            // while the two refs record the span covered by all matches. For "a12b34" with the
            // pattern \d+, the matches cover 1..2 and 4..5, so start becomes 1 and end becomes 6.
            0 -> {
                val start = firstArg as Ref.IntRef
                val end = secondArg as Ref.IntRef
                val match = arg as MatchResult
                // The -1 sentinel means no match has been seen yet, so only the first match sets
                // start; the caller must set start to -1 before matching begins.
                if (start.element == -1) {
                    start.element = match.range.first
                }
                // The range's last index is inclusive, so adding 1 gives an exclusive end; each
                // later match overwrites end, which leaves it at the end of the last match.
                end.element = match.range.last + 1
                ""
            }
            // Registers the ticket with the screen state and hands the same pair to a kind-1
            // DisposableCallback, so the teardown side receives exactly the objects that were
            // registered.
            1 -> {
                val viewModel = firstArg as ScreenState
                val state = secondArg as Ticket
                viewModel.addAnimation(state)
                DisposableCallback(1, viewModel, state)
            }
            2 -> {
                val scope = firstArg as TaskScope
                val filesUiState = secondArg as ChatKey
                // Starts a TaskListRecomposeLambda for the key inside the given scope with
                // StartMode.UNDISPATCHED; the EffectDisposer(1) returned below carries none of the
                // launched values.
                Launcher.launch(scope, null, StartMode.UNDISPATCHED, TaskListRecomposeLambda(filesUiState, null), 1)
                EffectDisposer(1)
            }
            // Same register-then-return pattern as kind 1, but for a transition on the key; the
            // DisposableCallback uses kind 2 so that disposal reaches the matching branch there.
            3 -> {
                val composeStateHolder = firstArg as ChatKey
                val key = secondArg as ChatKey
                composeStateHolder.addTransition(key)
                DisposableCallback(2, composeStateHolder, key)
            }
            // Registers nothing at the moment of the call and only packages the key and the filter
            // into a kind-3 DisposableCallback.
            4 -> {
                val composeStateHolder2 = firstArg as ChatKey
                val pageNumber = secondArg as RoomFilter
                DisposableCallback(3, composeStateHolder2, pageNumber)
            }
            // Treats both captured values as a Compose Transition and its animation state; this
            // only works when the objects passed in really are those Compose types.
            5 -> {
                val composeStateHolder3 = firstArg as ChatKey
                val vm = secondArg as FilesUiState
                (composeStateHolder3 as Transition<Any?>).addAnimation(vm as Transition<Any?>.TransitionAnimationState<*, *>)
                DisposableCallback(4, composeStateHolder3, vm)
            }
            // The sink is read from the ref at invoke time, so any later reassignment of the ref
            // is seen here. A null track attaches nothing, but the kind-7 DisposableCallback is
            // still returned.
            6 -> {
                val track = firstArg as VideoTrack?
                val renderer = secondArg as Ref.ObjectRef<VideoSink>
                track?.addSink(renderer.element)
                DisposableCallback(7, track, renderer)
            }
            // Builds a video view for the given Context. When no EglBase is present, init receives
            // a null shared context.
            7 -> {
                val eglBaseContext = firstArg as EglBase?
                val stream = secondArg as MediaStream
                val context = arg as Context
                val renderer = SurfaceViewRenderer(context)
                renderer.init(eglBaseContext?.eglBaseContext, null)
                // The hardware scaler is turned on and mirroring off before any track is attached,
                // so frames arrive on a view that is already configured.
                renderer.setEnableHardwareScaler(true)
                renderer.setMirror(false)
                (stream.videoTracks?.let { CollectionHelpers.elementOrNull(it) } as VideoTrack?)?.addSink(renderer)
                renderer
            }
            // The first action always runs. The message source is closed when there is no second
            // action, or when the second action returns true. A second action that returns false
            // leaves the source open.
            8 -> {
                val composeCallback = firstArg as Action
                val onBackPressedCallback = secondArg as Action?
                val downloadResult = arg as MessageSource
                composeCallback.run()
                // The result of run is cast to Boolean, so a second action that returns null or a
                // non-Boolean value throws here instead of closing the source.
                if (onBackPressedCallback == null || onBackPressedCallback.run() as Boolean) {
                    downloadResult.close()
                }
                unit
            }
            9 -> {
                // Kinds 9 through 13, 17, 21 and 23 share one shape: the captured holder's adapter
                // writes the captured row through the connection given at call time. The caller
                // decides which transaction, if any, surrounds the write.
                val daoKotlin = firstArg as ChatBlocksDao
                val workSpecEntity = secondArg as ChatBlocksEntry
                val connection = arg as SQLiteConnection
                daoKotlin.insertAdapter.insert(connection, workSpecEntity)
                unit
            }
            10 -> {
                // Same insert shape as kind 9, for a chat message row.
                val chatMessagesDao = firstArg as ChatMessagesDao
                val chatMessagesEntry = secondArg as ChatMessagesEntry
                val connection = arg as SQLiteConnection
                chatMessagesDao.insertAdapter.insert(connection, chatMessagesEntry)
                unit
            }
            11 -> {
                // Same insert shape as kind 9, for a work spec row.
                val workSpecDao = firstArg as WorkSpecDao
                val workSpecEntry = secondArg as WorkSpecEntry
                val connection = arg as SQLiteConnection
                workSpecDao.insertAdapter.insert(connection, workSpecEntry)
                unit
            }
            12 -> {
                // Same insert shape as kind 9, for a work tag row.
                val workTagDao = firstArg as WorkTagDao
                val workTagEntry = secondArg as WorkTagEntry
                val connection = arg as SQLiteConnection
                workTagDao.insertAdapter.insert(connection, workTagEntry)
                unit
            }
            13 -> {
                // Same insert shape as kind 9, for a system id row.
                val systemIdInfoDao = firstArg as SystemIdInfoDao
                val systemIdInfoEntry = secondArg as SystemIdInfoEntry
                val connection = arg as SQLiteConnection
                systemIdInfoDao.insertAdapter.insert(connection, systemIdInfoEntry)
                unit
            }
            14 -> {
                // Stores the state as an integer from MiscUtils.stateToInt and returns the change
                // count, which is read after step so that it covers this UPDATE.
                val state = firstArg as ContentHelper
                val id = secondArg as String
                val connection = arg as SQLiteConnection
                val _stmt = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    // Statement parameters are numbered from 1 in the order the ? marks appear:
                    // the state first, then the id.
                    _stmt.bindLong(1, MiscUtils.stateToInt(state).toLong())
                    _stmt.bindText(2, id)
                    _stmt.step()
                    MiscUtils.getChangeCount(connection)
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws, and the exception still propagates.
                    _stmt.close()
                }
            }
            // Unlike kind 14, this branch returns Unit, not a change count. An id with no matching
            // row therefore goes unnoticed.
            15 -> {
                val output = firstArg as Data
                val id2 = secondArg as String
                val connection = arg as SQLiteConnection
                val _stmt2 = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // The Data value is serialized to a blob with AuthHeaders.toBytes, the
                    // counterpart of the fromBytes call that kind 16 uses when reading the column
                    // back.
                    _stmt2.bindBlob(1, AuthHeaders.toBytes(output))
                    _stmt2.bindText(2, id2)
                    _stmt2.step()
                } finally {
                    _stmt2.close()
                }
                unit
            }
            // Loads every work spec linked to the tag in two passes over the same statement. The
            // first pass collects the ids, the loaders then fill each id's prerequisite and
            // progress lists, and the second pass builds one ChatMessageJsonDao per row using
            // those lists.
            16 -> {
                val tag = firstArg as String
                val loader = secondArg as WorkTagLoader
                val connection = arg as SQLiteConnection
                // The columns are read by position in the second loop below, so reordering this
                // select list requires changing every index there.
                val _stmt3 = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)")
                try {
                    _stmt3.bindText(1, tag)
                    val _collectionPrerequisites = ArrayMapLike(0)
                    val _collectionProgress = ArrayMapLike(0)
                    // The first pass reads only the id column. Each id gets one empty list in each
                    // map, and a repeated id keeps the list it already has.
                    while (_stmt3.step()) {
                        val key = _stmt3.getText(0)
                        if (!_collectionPrerequisites.containsKey(key)) {
                            _collectionPrerequisites.put(key, ArrayList<Any?>())
                        }
                        val key2 = _stmt3.getText(0)
                        if (!_collectionProgress.containsKey(key2)) {
                            _collectionProgress.put(key2, ArrayList<Any?>())
                        }
                    }
                    // Reset rewinds the statement so the second loop can step through the same
                    // rows again. The bound tag is kept, because reset does not clear bindings.
                    _stmt3.reset()
                    // Both loaders run between the passes, after every id is known, so the lists
                    // are complete before any object is built.
                    loader.fetchPrerequisites(connection, _collectionPrerequisites)
                    loader.fetchProgress(connection, _collectionProgress)
                    val _result = ArrayList<ChatMessageJsonDao>()
                    while (_stmt3.step()) {
                        val _entityId = _stmt3.getText(0)
                        val _entityState = MiscUtils.intToState(_stmt3.getLong(1).toInt())
                        val _entityOutput = AuthHeaders.fromBytes(_stmt3.getBlob(2))
                        val _entityRunAttemptCount = _stmt3.getLong(3).toInt()
                        val _entityGeneration = _stmt3.getLong(4).toInt()
                        // Columns 14 to 22 are read before columns 5 to 13; the read order does
                        // not matter because each value is fetched by its own index.
                        val _entityInitialDelay = _stmt3.getLong(14)
                        val _entityIntervalDuration = _stmt3.getLong(15)
                        val _entityFlexDuration = _stmt3.getLong(16)
                        val _entityBackoffPolicy = MiscUtils.intToBackoffPolicy(_stmt3.getLong(17).toInt())
                        val _entityBackoffDelayDuration = _stmt3.getLong(18)
                        val _entityLastEnqueueTime = _stmt3.getLong(19)
                        val _entityPeriodCount = _stmt3.getLong(20).toInt()
                        val _entityNextScheduleTimeOverride = _stmt3.getLong(21)
                        val _entityStopReason = _stmt3.getLong(22).toInt()
                        val _entityRequiredNetworkType = MiscUtils.intToNetworkType(_stmt3.getLong(5).toInt())
                        val _entityRequiredNetworkRequest = MiscUtils.bytesToNetworkRequest(_stmt3.getBlob(6))
                        // The requirement flags are stored as integers; any nonzero value counts
                        // as true.
                        val _entityRequiresCharging = _stmt3.getLong(7).toInt() != 0
                        val _entityRequiresDeviceIdle = _stmt3.getLong(8).toInt() != 0
                        val _entityRequiresBatteryNotLow = _stmt3.getLong(9).toInt() != 0
                        val _entityRequiresStorageNotLow = _stmt3.getLong(10).toInt() != 0
                        val _entityContentTriggerUpdateDelayMillis = _stmt3.getLong(11)
                        val _entityContentTriggerMaxDelayMillis = _stmt3.getLong(12)
                        val _entityContentUriTriggers = MiscUtils.bytesToContentUriTriggers(_stmt3.getBlob(13))
                        // Columns 5 to 13 form the constraints object, which the result object
                        // takes as a single argument.
                        val _tmpConstraints = WorkConstraints(_entityRequiredNetworkRequest, _entityRequiredNetworkType, _entityRequiresCharging, _entityRequiresDeviceIdle, _entityRequiresBatteryNotLow, _entityRequiresStorageNotLow, _entityContentTriggerUpdateDelayMillis, _entityContentTriggerMaxDelayMillis, _entityContentUriTriggers)
                        // Every id was added to both maps in the first pass, so each row finds its
                        // own lists. A spec with no prerequisites or progress gets an empty list.
                        val _collectionPrerequisitesItem = MapHelpers.getValue(_stmt3.getText(0), _collectionPrerequisites) as List<String>
                        val _collectionProgressItem = MapHelpers.getValue(_stmt3.getText(0), _collectionProgress) as List<Data>
                        _result.add(ChatMessageJsonDao(_entityId, _entityState, _entityOutput, _entityInitialDelay, _entityIntervalDuration, _entityFlexDuration, _tmpConstraints, _entityRunAttemptCount, _entityBackoffPolicy, _entityBackoffDelayDuration, _entityLastEnqueueTime, _entityPeriodCount, _entityGeneration, _entityNextScheduleTimeOverride, _entityStopReason, _collectionPrerequisitesItem, _collectionProgressItem))
                    }
                    _result
                } finally {
                    _stmt3.close()
                }
            }
            17 -> {
                val workSpecLoader = firstArg as WorkSpecLoader
                val workSpecRow = secondArg as WorkSpecRow
                val connection = arg as SQLiteConnection
                workSpecLoader.insertAdapter.insert(connection, workSpecRow)
                unit
            }
            18 -> {
                // Splits the measured size into the two state holders. For a size of 1080 by 1920,
                // the packed value is (1080 shl 32) or 1920, which puts 1080 in the first holder
                // and 1920 in the second.
                val textBoxState = firstArg as TextBoxState
                val textBoxState2 = secondArg as TextBoxState
                val coordinates = arg as LayoutCoordinates
                // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
                textBoxState.intValue = (coordinates.size.packedValue shr 32).toInt()
                // Masking with 0xffffffffL keeps only the low 32 bits, so the width in the high
                // half does not leak into the height.
                textBoxState2.intValue = (coordinates.size.packedValue and 0xffffffffL).toInt()
                unit
            }
            // Calls the single-value callback with 1f first and then the two-value callback with
            // 0f and 0f, always in that order.
            19 -> {
                val composeCallback2 = firstArg as ValueCallback
                val onPostExecuteCallback = secondArg as Function2<Float, Float, Any?>
                composeCallback2.invoke(1f)
                onPostExecuteCallback.invoke(0f, 0f)
                unit
            }
            20 -> {
                // Returns the largest newestMessageId among the ChatBlocks rows of one
                // conversation and thread. A null threadId selects the blocks that have no thread.
                val conversationId = firstArg as String
                val threadId = secondArg as Long?
                val connection = arg as SQLiteConnection
                // In SQL, = never matches NULL, so the IS NULL pair handles the no-thread case;
                // this is why threadId is bound twice, to the second and the third placeholder.
                val _stmt4 = connection.prepare("\n        SELECT MAX(newestMessageId) as max_items\n        FROM ChatBlocks\n        WHERE internalConversationId = ?\n        AND (threadId = ? OR (threadId IS NULL AND ? IS NULL))\n        ")
                try {
                    _stmt4.bindText(1, conversationId)
                    if (threadId == null) {
                        _stmt4.bindNull(2)
                    } else {
                        _stmt4.bindLong(2, threadId)
                    }
                    if (threadId == null) {
                        _stmt4.bindNull(3)
                    } else {
                        _stmt4.bindLong(3, threadId)
                    }
                    // An aggregate without GROUP BY returns one row even when nothing matches,
                    // with MAX equal to NULL; SQLite reads that NULL as 0 through getLong, which
                    // gives the same result as the 0L fallback.
                    if (_stmt4.step()) {
                        _stmt4.getLong(0)
                    } else {
                        0L
                    }
                } finally {
                    _stmt4.close()
                }
            }
            // Same insert shape as kind 9, through the store's cache adapter, for a conversation
            // key.
            21 -> {
                val store = firstArg as PreferenceStore
                val conversationKey = secondArg as ConversationKey
                val connection = arg as SQLiteConnection
                store.cache.insert(connection, conversationKey)
                unit
            }
            // Deletes ChatBlocks rows one entry at a time with a single prepared statement. Null
            // entries are skipped, and an empty list deletes nothing.
            22 -> {
                val store2 = firstArg as PreferenceStore
                val entries = secondArg as List<*>
                val connection = arg as SQLiteConnection
                val _deleteAdapter = store2.limiter
                val _stmt5 = connection.prepare("DELETE FROM `ChatBlocks` WHERE `id` = ?")
                try {
                    for (entry in entries) {
                        if (entry != null) {
                            // The delete adapter binds each entry into the statement's one
                            // placeholder. The reset after each step is required before the same
                            // statement can be bound and run again.
                            _deleteAdapter.bind(_stmt5, entry)
                            _stmt5.step()
                            _stmt5.reset()
                            MiscUtils.getChangeCount(connection)
                        }
                    }
                } catch (p: Throwable) {
                    try {
                        throw p
                    } finally {
                        Closeables.closeFinally(_stmt5, p)
                    }
                }
                // On the normal path, the statement is closed with no cause; the catch block
                // rethrows, so the statement is never closed twice.
                Closeables.closeFinally(_stmt5, null)
                unit
            }
            // Same insert shape as kind 9, but the whole list is written with one insertAll call.
            23 -> {
                val converters = firstArg as ChatConverters
                val arrayList = secondArg as ArrayList<*>
                val connection = arg as SQLiteConnection
                converters.insertAdapter.insertAll(connection, arrayList)
                unit
            }
            // Returns the temporary messages of the conversation whose internalConversationId
            // equals the captured string, newest first. Rows with the same timestamp are ordered
            // by higher id first.
            24 -> {
                val token = firstArg as String
                val connection = arg as SQLiteConnection
                val _stmt6 = connection.prepare("\n        SELECT *\n        FROM ChatMessages\n        WHERE internalConversationId = ?\n        AND isTemporary = 1\n        ORDER BY timestamp DESC, id DESC\n        ")
                try {
                    _stmt6.bindText(1, token)
                    // With SELECT *, each column index is looked up by name once, before any row
                    // is read, so the code does not depend on the column order of the table.
                    val _columnIndexOfInternalId = MiscUtils.columnIndexOrThrow(_stmt6, "internalId")
                    val _columnIndexOfAccountId = MiscUtils.columnIndexOrThrow(_stmt6, "accountId")
                    val _columnIndexOfToken = MiscUtils.columnIndexOrThrow(_stmt6, "token")
                    val _columnIndexOfId = MiscUtils.columnIndexOrThrow(_stmt6, "id")
                    val _columnIndexOfInternalConversationId = MiscUtils.columnIndexOrThrow(_stmt6, "internalConversationId")
                    val _columnIndexOfThreadId = MiscUtils.columnIndexOrThrow(_stmt6, "threadId")
                    val _columnIndexOfIsThread = MiscUtils.columnIndexOrThrow(_stmt6, "isThread")
                    val _columnIndexOfActorDisplayName = MiscUtils.columnIndexOrThrow(_stmt6, "actorDisplayName")
                    val _columnIndexOfMessage = MiscUtils.columnIndexOrThrow(_stmt6, "message")
                    val _columnIndexOfActorId = MiscUtils.columnIndexOrThrow(_stmt6, "actorId")
                    val _columnIndexOfActorType = MiscUtils.columnIndexOrThrow(_stmt6, "actorType")
                    val _columnIndexOfDeleted = MiscUtils.columnIndexOrThrow(_stmt6, "deleted")
                    val _columnIndexOfExpirationTimestamp = MiscUtils.columnIndexOrThrow(_stmt6, "expirationTimestamp")
                    val _columnIndexOfIsReplyable = MiscUtils.columnIndexOrThrow(_stmt6, "isReplyable")
                    val _columnIndexOfIsTemporary = MiscUtils.columnIndexOrThrow(_stmt6, "isTemporary")
                    val _columnIndexOfLastEditActorDisplayName = MiscUtils.columnIndexOrThrow(_stmt6, "lastEditActorDisplayName")
                    val _columnIndexOfLastEditActorId = MiscUtils.columnIndexOrThrow(_stmt6, "lastEditActorId")
                    val _columnIndexOfLastEditActorType = MiscUtils.columnIndexOrThrow(_stmt6, "lastEditActorType")
                    val _columnIndexOfLastEditTimestamp = MiscUtils.columnIndexOrThrow(_stmt6, "lastEditTimestamp")
                    val _columnIndexOfMarkdown = MiscUtils.columnIndexOrThrow(_stmt6, "markdown")
                    val _columnIndexOfMessageParameters = MiscUtils.columnIndexOrThrow(_stmt6, "messageParameters")
                    val _columnIndexOfMessageType = MiscUtils.columnIndexOrThrow(_stmt6, "messageType")
                    val _columnIndexOfParent = MiscUtils.columnIndexOrThrow(_stmt6, "parent")
                    val _columnIndexOfReactions = MiscUtils.columnIndexOrThrow(_stmt6, "reactions")
                    val _columnIndexOfReactionsSelf = MiscUtils.columnIndexOrThrow(_stmt6, "reactionsSelf")
                    val _columnIndexOfReferenceId = MiscUtils.columnIndexOrThrow(_stmt6, "referenceId")
                    val _columnIndexOfSendStatus = MiscUtils.columnIndexOrThrow(_stmt6, "sendStatus")
                    val _columnIndexOfSilent = MiscUtils.columnIndexOrThrow(_stmt6, "silent")
                    val _columnIndexOfSystemMessage = MiscUtils.columnIndexOrThrow(_stmt6, "systemMessage")
                    val _columnIndexOfThreadTitle = MiscUtils.columnIndexOrThrow(_stmt6, "threadTitle")
                    val _columnIndexOfThreadReplies = MiscUtils.columnIndexOrThrow(_stmt6, "threadReplies")
                    val _columnIndexOfTimestamp = MiscUtils.columnIndexOrThrow(_stmt6, "timestamp")
                    val _columnIndexOfPinnedActorType = MiscUtils.columnIndexOrThrow(_stmt6, "pinnedActorType")
                    val _columnIndexOfPinnedActorId = MiscUtils.columnIndexOrThrow(_stmt6, "pinnedActorId")
                    val _columnIndexOfPinnedActorDisplayName = MiscUtils.columnIndexOrThrow(_stmt6, "pinnedActorDisplayName")
                    val _columnIndexOfPinnedAt = MiscUtils.columnIndexOrThrow(_stmt6, "pinnedAt")
                    val _columnIndexOfPinnedUntil = MiscUtils.columnIndexOrThrow(_stmt6, "pinnedUntil")
                    val _columnIndexOfSendAt = MiscUtils.columnIndexOrThrow(_stmt6, "sendAt")
                    val _result2 = ArrayList<ChatMessageEntity>()
                    // The nullable columns are checked with isNull before they are read, while the
                    // other columns are read directly. Integer flags become Booleans, with nonzero
                    // meaning true.
                    while (_stmt6.step()) {
                        val _tmpInternalId = _stmt6.getText(_columnIndexOfInternalId)
                        val _tmpAccountId = _stmt6.getLong(_columnIndexOfAccountId)
                        val _tmpToken = _stmt6.getText(_columnIndexOfToken)
                        val _tmpId = _stmt6.getLong(_columnIndexOfId)
                        val _tmpInternalConversationId = _stmt6.getText(_columnIndexOfInternalConversationId)
                        val _tmpThreadId = if (_stmt6.isNull(_columnIndexOfThreadId)) null else _stmt6.getLong(_columnIndexOfThreadId)
                        val _tmpIsThreadInt = _stmt6.getLong(_columnIndexOfIsThread).toInt()
                        val _tmpIsThread = _tmpIsThreadInt != 0
                        val _tmpActorDisplayName = _stmt6.getText(_columnIndexOfActorDisplayName)
                        val _tmpMessage = _stmt6.getText(_columnIndexOfMessage)
                        val _tmpActorId = _stmt6.getText(_columnIndexOfActorId)
                        val _tmpActorType = _stmt6.getText(_columnIndexOfActorType)
                        val _tmpDeletedInt = _stmt6.getLong(_columnIndexOfDeleted).toInt()
                        val _tmpDeleted = _tmpDeletedInt != 0
                        val _tmpExpirationTimestamp = _stmt6.getLong(_columnIndexOfExpirationTimestamp).toInt()
                        val _tmpIsReplyableInt = _stmt6.getLong(_columnIndexOfIsReplyable).toInt()
                        val _tmpIsReplyable = _tmpIsReplyableInt != 0
                        val _tmpIsTemporaryInt = _stmt6.getLong(_columnIndexOfIsTemporary).toInt()
                        val _tmpIsTemporary = _tmpIsTemporaryInt != 0
                        val _tmpLastEditActorDisplayName = if (_stmt6.isNull(_columnIndexOfLastEditActorDisplayName)) null else _stmt6.getText(_columnIndexOfLastEditActorDisplayName)
                        val _tmpLastEditActorId = if (_stmt6.isNull(_columnIndexOfLastEditActorId)) null else _stmt6.getText(_columnIndexOfLastEditActorId)
                        val _tmpLastEditActorType = if (_stmt6.isNull(_columnIndexOfLastEditActorType)) null else _stmt6.getText(_columnIndexOfLastEditActorType)
                        val _tmpLastEditTimestamp = if (_stmt6.isNull(_columnIndexOfLastEditTimestamp)) null else _stmt6.getLong(_columnIndexOfLastEditTimestamp)
                        val _tmpMarkdownInt = if (_stmt6.isNull(_columnIndexOfMarkdown)) null else _stmt6.getLong(_columnIndexOfMarkdown).toInt()
                        // markdown has three states: NULL stays null, 0 becomes false, and any
                        // other value becomes true.
                        val _tmpMarkdown = _tmpMarkdownInt?.let { it != 0 }
                        // The messageParameters JSON text, or null, is parsed into a map by
                        // parseJsonMap, and the result is cast to the nested map type without a
                        // check.
                        val _tmpMessageParameters = parseJsonMap(if (_stmt6.isNull(_columnIndexOfMessageParameters)) null else _stmt6.getText(_columnIndexOfMessageParameters)) as HashMap<String, Map<String, String>>
                        val _tmpMessageType = _stmt6.getText(_columnIndexOfMessageType)
                        val _tmpParent = if (_stmt6.isNull(_columnIndexOfParent)) null else _stmt6.getLong(_columnIndexOfParent)
                        val _tmpReactions = ChatConverters.ReactionsJson().parseMap(if (_stmt6.isNull(_columnIndexOfReactions)) null else _stmt6.getText(_columnIndexOfReactions))
                        val _tmpReactionsSelf = StringListConverter.parseStringList(if (_stmt6.isNull(_columnIndexOfReactionsSelf)) null else _stmt6.getText(_columnIndexOfReactionsSelf))
                        val _tmpReferenceId = if (_stmt6.isNull(_columnIndexOfReferenceId)) null else _stmt6.getText(_columnIndexOfReferenceId)
                        val _tmpSendStatusName = if (_stmt6.isNull(_columnIndexOfSendStatus)) null else _stmt6.getText(_columnIndexOfSendStatus)
                        // The status is stored as the enum constant's name. valueOf throws
                        // IllegalArgumentException for a name that SendStatus does not define,
                        // which ends the whole query.
                        val _tmpSendStatus = if (_tmpSendStatusName == null) null else SendStatus.valueOf(_tmpSendStatusName)
                        val _tmpSilentInt = _stmt6.getLong(_columnIndexOfSilent).toInt()
                        val _tmpSilent = _tmpSilentInt != 0
                        val _tmpSystemMessage = ChatConverters.toSystemMessageType(_stmt6.getText(_columnIndexOfSystemMessage))
                        val _tmpThreadTitle = if (_stmt6.isNull(_columnIndexOfThreadTitle)) null else _stmt6.getText(_columnIndexOfThreadTitle)
                        val _tmpThreadReplies = if (_stmt6.isNull(_columnIndexOfThreadReplies)) null else _stmt6.getLong(_columnIndexOfThreadReplies).toInt()
                        val _tmpTimestamp = _stmt6.getLong(_columnIndexOfTimestamp)
                        val _tmpPinnedActorType = if (_stmt6.isNull(_columnIndexOfPinnedActorType)) null else _stmt6.getText(_columnIndexOfPinnedActorType)
                        val _tmpPinnedActorId = if (_stmt6.isNull(_columnIndexOfPinnedActorId)) null else _stmt6.getText(_columnIndexOfPinnedActorId)
                        val _tmpPinnedActorDisplayName = if (_stmt6.isNull(_columnIndexOfPinnedActorDisplayName)) null else _stmt6.getText(_columnIndexOfPinnedActorDisplayName)
                        val _tmpPinnedAt = if (_stmt6.isNull(_columnIndexOfPinnedAt)) null else _stmt6.getLong(_columnIndexOfPinnedAt)
                        val _tmpPinnedUntil = if (_stmt6.isNull(_columnIndexOfPinnedUntil)) null else _stmt6.getLong(_columnIndexOfPinnedUntil)
                        val _tmpSendAt = if (_stmt6.isNull(_columnIndexOfSendAt)) null else _stmt6.getLong(_columnIndexOfSendAt).toInt()
                        _result2.add(ChatMessageEntity(_tmpInternalId, _tmpAccountId, _tmpToken, _tmpId, _tmpInternalConversationId, _tmpThreadId, _tmpIsThread, _tmpActorDisplayName, _tmpMessage, _tmpActorId, _tmpActorType, _tmpDeleted, _tmpExpirationTimestamp, _tmpIsReplyable, _tmpIsTemporary, _tmpLastEditActorDisplayName, _tmpLastEditActorId, _tmpLastEditActorType, _tmpLastEditTimestamp, _tmpMarkdown, _tmpMessageParameters, _tmpMessageType, _tmpParent, _tmpReactions, _tmpReactionsSelf, _tmpReferenceId, _tmpSendStatus, _tmpSilent, _tmpSystemMessage, _tmpThreadTitle, _tmpThreadReplies, _tmpTimestamp, _tmpPinnedActorType, _tmpPinnedActorId, _tmpPinnedActorDisplayName, _tmpPinnedAt, _tmpPinnedUntil, _tmpSendAt))
                    }
                    _result2
                } finally {
                    _stmt6.close()
                }
            }
            // Runs caller-supplied SQL once, binding each argument as text to parameters 1, 2, 3
            // and so on in list order. The list size must match the number of ? marks in the SQL.
            25 -> {
                val sql = firstArg as String
                val whereArgs = secondArg as ArrayList<String>
                val connection = arg as SQLiteConnection
                val _stmt7 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in whereArgs) {
                        _stmt7.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // Only one step is taken and its result is discarded, so this suits a
                    // statement run for its effect; any rows a query would return are ignored.
                    _stmt7.step()
                } finally {
                    _stmt7.close()
                }
                unit
            }
            // Advances message search by one page. The cursor that was used becomes the current
            // one, and the server's cursor becomes the next one.
            26 -> {
                val messageSearchViewModel = firstArg as MessageSearchViewModel
                val cursor = secondArg as String
                val unifiedSearchResults = arg as UnifiedSearchResults
                messageSearchViewModel.currentCursor = cursor
                messageSearchViewModel.nextCursor = unifiedSearchResults.cursor
                // The new entries are appended after the messages already loaded. The combined
                // list is stored back and returned together with the page's hasMore flag.
                val messages = CollectionHelpers.plus(messageSearchViewModel.messages, unifiedSearchResults.entries)
                messageSearchViewModel.messages = messages
                MessageSearchResults(messages, unifiedSearchResults.hasMore)
            }
            // Sets the signaling server on the user and then saves the user through the
            // repository; the branch returns whatever updateUser returns.
            27 -> {
                val server = firstArg as ExternalSignalingServer
                val userManager = secondArg as UserManager
                val currentUser = arg as ConversationUser
                currentUser.externalSignalingServer = server
                (userManager.userRepository as ApiService).updateUser(currentUser)
            }
            // Without an existing user, creates a new one from the attributes. With an existing
            // user, overwrites its connection and identity fields from the attributes, marks it
            // current, and returns that same object.
            28 -> {
                val attributes = secondArg as UserAttributes
                val selectedUser = firstArg as String?
                val existingUser = arg as ConversationUser?
                if (existingUser == null) {
                    UserManager.createUserFromAttributes(selectedUser, attributes)
                } else {
                    val token = attributes.token
                    val certificate = attributes.certificateAlias
                    val displayName = attributes.displayName
                    val userId = attributes.userId
                    existingUser.baseUrl = attributes.serverUrl
                    existingUser.current = true
                    existingUser.clientCertificate = certificate
                    existingUser.userId = userId
                    existingUser.token = token
                    existingUser.displayName = displayName
                    // Capabilities and server version are parsed from JSON with LoganSquare only
                    // when present, so an absent value keeps whatever the user already had.
                    if (attributes.capabilities != null) {
                        existingUser.capabilities = LoganSquare.parse(attributes.capabilities, Capabilities::class.java)
                    }
                    if (attributes.serverVersion != null) {
                        existingUser.serverVersion = LoganSquare.parse(attributes.serverVersion, ServerVersion::class.java)
                    }
                    existingUser.clientCertificate = certificate
                    existingUser.current = true
                    existingUser
                }
            }
            else -> {
                // Sets the title from the string argument and then calls the done callback with
                // false. Every kind without its own branch lands here.
                val filesViewModel = firstArg as MiscUtils
                val onDone = secondArg as ValueCallback
                val label = arg as String
                filesViewModel.setTitle(label)
                onDone.invoke(false)
                unit
            }
        }
    }
}
