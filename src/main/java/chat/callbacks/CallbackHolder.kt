/*
 * Bundles many unrelated callback roles into one class. Each constructor fixes an integer type
 * code and stores, or builds, the object that role works on in target, and each interface method
 * casts target to the class it needs. The observer callbacks branch on type to forward results to
 * a downstream observer, update dialogs, set a view model's state or complete a worker's future.
 * Most other methods take no branch and assume target already holds their matching object, so
 * calling a method meant for another role ends in a ClassCastException. type cannot change after
 * construction, while target is a var.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat.callbacks

import accessibility.NodeProviderWrapper

import actionbar.ToolbarAdapter

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.unit.Density
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import animation.AnimationSpecs
import animation.ArcSegment
import animation.FloatDecaySpec
import animation.FloatSpec
import animation.SpringFloatSpec
import animation.Vector
import animation.VectorizedSpec

import app.size.Pixels
import app.size.Size2

import checks.InvariantChecks

import collection.GrowableLongList

import common.Component

import app.work.QueryBlock

import dbutil.DatabaseCalls

import dialogs.ConversationOptionsDialog
import dialogs.MessageActionsDialog
import dialogs.SetStatusDialog

import disposables.DisposableHandle

import errors.CollectionErrors

import fling.DecelerationConstants
import fling.FlingPhysics
import fling.FlingSpline
import fling.FrictionConstants

import functions.FunctionAdapter

import imaging.FileDescriptorCounter
import imaging.HardwareBitmapPolicy
import imaging.ImageLogger

import invitation.InvitationFailed
import invitation.InvitationHandled
import app.invitation.InvitationViewModel
import invitation.model.InvitationResponse

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import keyboard.ViewRunnable

import kotlinx.coroutines.Job
import layout.DepthComparator
import layout.Node
import layout.NodeSet

import mappers.ValueMapper

import menu.MenuCallback
import menu.MenuModel

import network.HttpStatusException

import observers.ResultObserver
import observers.StreamObserver

import parsing.TextSource

import reader.BufferedTextSource

import retain.ManagedValuesStore
import retain.StoreHolder

import ru.pelrotra.talk.jobs.LeaveConversationWorker
import ru.pelrotra.talk.models.domain.ReactionAddedModel
import ru.pelrotra.talk.models.json.generic.GenericOverall
import ru.torvanex.pelrotra.mobile.R

import runtime.RuntimeErrors

import rx.DeferredMaybe
import rx.ForwardingObserver
import rx.MappedMaybe

import slots.DisposableSlots

import storage.ArbitraryStoragesRepository
import storage.dao.ArbitraryStoragesDao
import storage.dao.InsertStorageTask
import storage.model.ArbitraryStorage
import storage.query.StorageLookup

import support.HelperHolder

import vectorized.VectorizedFloatSpec

import viewcompat.ContentInfoAccess
import viewcompat.InsetsControllerApi30
import viewcompat.InsetsControllerApi35
import viewcompat.InsetsControllerLegacy

import work.ContextBoundTask
import work.FailureResult
import work.OutputData
import work.SuccessResult

import workdata.DataSerializer

/**
 * Multi-purpose callback whose behaviour is selected by [type]; [target] holds the object it works on.
 */
open class CallbackHolder : StreamObserver, ResultObserver, Component, HardwareBitmapPolicy, FloatDecaySpec,
    ContentInfoAccess, AnimationSpecs, VectorizedSpec, StoreHolder, MenuCallback {

    /**
     * Role selector read by onNext, onSubscribe, onComplete, onError and toString; every
     * constructor sets it exactly once.
     */
    @JvmField
    val type: Int

    /**
     * The object the current role acts on. hideSoftKeyboard, showSoftKeyboard,
     * allowHardwareWorkerThread and pendingText accept null here, and constructor(type) with code
     * 20 leaves it null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores the pair as given, with no check that target's class suits the chosen type.
     */
    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Storage role: saveStorage and getStorage cast target back to this repository.
     */
    constructor(arbitraryStoragesRepository: ArbitraryStoragesRepository) {
        type = 9
        target = arbitraryStoragesRepository
    }

    /**
     * Fling-decay role used by velocityAt, valueAt, decayDurationNanos and targetValue. The
     * physical coefficient grows linearly with screen density; for example, density 2.0 gives 2.0
     * × 386.0878 × 160 × 0.84 ≈ 103,780.
     */
    constructor(density: Density) {
        type = 14
        // Friction comes from shared FrictionConstants; targetValue multiplies it by
        // physicalCoefficient to scale the fling distance.
        val friction = FrictionConstants.friction
        val physics = FlingPhysics()
        physics.friction = friction
        physics.physicalCoefficient = density.density * 386.0878f * 160.0f * 0.84f
        target = physics
    }

    /**
     * Arc role: builds one array of ArcSegment per interval between consecutive time points. Each
     * segment takes one coordinate pair from the start and end positions; for example, four
     * coordinates per position give two segments per interval. modes needs an entry for every
     * interval, and positions needs one more entry than there are intervals.
     */
    constructor(modes: IntArray, timePoints: FloatArray, positions: Array<FloatArray>) {
        type = 21
        // A single time point gives zero intervals and an empty outer array.
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment>>(segmentCount)
        // Both start at 1, so a first code 3 picks mode 2. Trace for codes [3, 3, 0, 3]: modes 2,
        // 1, 3, 2. Code 0 changes mode but leaves lastDirection at 1, so the next code 3 flips to
        // 2.
        var lastDirection = 1
        var mode = 1
        for (i in 0 until segmentCount) {
            // Code 3 alternates between modes 1 and 2; unknown codes keep the previous mode.
            when (modes[i]) {
                0 -> mode = 3
                1 -> {
                    lastDirection = 1
                    mode = lastDirection
                }
                2 -> {
                    lastDirection = 2
                    mode = lastDirection
                }
                3 -> {
                    lastDirection = if (lastDirection != 1) 1 else 2
                    mode = lastDirection
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = positions[i]
            val end = positions[i + 1]
            val startTime = timePoints[i]
            val endTime = timePoints[i + 1]
            val arcCount = start.size / 2 + start.size % 2
            val arcMode = mode
            arcs[i] = Array(arcCount) { j ->
                val x = j * 2
                ArcSegment(arcMode, startTime, endTime, start[x], start[x + 1], end[x], end[x + 1])
            }
        }
        // target holds one entry per interval, in time order.
        target = arcs
    }

    /**
     * Chooses the target from the code alone. 20 leaves target null, 24 creates a retained-values
     * store and enters it, 25 wraps this holder in a node provider, and every other code gets a
     * depth-ordered NodeSet, which add, remove and toString (type 15) use.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            20 -> {}
            24 -> {
                val store = ManagedValuesStore()
                target = store
                // Only a store that is not disposed gets activated. If inComposition is already
                // set, RuntimeErrors.fail runs before activation; the flag is set only after
                // activate.
                if (!store.isDisposed) {
                    if (store.inComposition) {
                        RuntimeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.activate()
                    store.inComposition = true
                }
            }
            25 -> target = NodeProviderWrapper(this)
            else -> target = NodeSet(DepthComparator.INSTANCE)
        }
    }

    /**
     * Growable-list role. The input array is copied first, so later writes to the caller's array
     * do not reach the list. A null input gives an empty list with capacity 16.
     */
    constructor(values: LongArray?) {
        type = 5
        val list: GrowableLongList
        if (values != null) {
            val elements = values.copyOf()
            list = GrowableLongList(elements.size)
            // The insertion point is the list's current size, so the elements are appended.
            val index = list.size
            if (index < 0) {
                CollectionErrors.outOfBounds("")
            }
            // Inserts the elements at the end, growing the backing array when needed.
            if (elements.size != 0) {
                val required = elements.size + index
                val content = list.content
                if (content.size < required) {
                    // Growth goes to the larger of the required size and 1.5× the old capacity.
                    // Capacity 10 needing 12 grows to 15; capacity 10 needing 20 grows to 20.
                    list.content = content.copyOf(maxOf(required, content.size * 3 / 2))
                }
                val grown = list.content
                val size = list.size
                if (index != size) {
                    grown.copyInto(grown, elements.size + index, index, size)
                }
                elements.copyInto(grown, index, 0, elements.size)
                // The size grows only after the elements are in place.
                list.size += elements.size
            }
        } else {
            list = GrowableLongList(16)
        }
        target = list
    }

    /**
     * Picks an insets controller by API level: 35 and up, 30 to 34, or the legacy one below 30.
     * All three share one HelperHolder built around the view.
     */
    constructor(window: Window, view: View) {
        type = 18
        val helper = HelperHolder(view)
        val sdk = Build.VERSION.SDK_INT
        target = if (sdk >= 35) {
            InsetsControllerApi35(window, helper)
        } else if (sdk >= 30) {
            InsetsControllerApi30(window, helper)
        } else {
            InsetsControllerLegacy(window, helper)
        }
    }

    constructor(threadFactory: ThreadFactory) {
        type = 26
        // Cached-style pool: no core threads, no practical maximum, and idle threads end after 60
        // s. SynchronousQueue holds no tasks, so each submit goes to an idle thread or starts a
        // new one.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    /**
     * Content-info role read by getClip, getFlags, getSource, getWrapped and toString.
     */
    constructor(info: ContentInfo) {
        type = 16
        target = info
    }

    /**
     * Vectorized spring role whose VectorizedFloatSpec backs durationNanos, valueAtNanos,
     * velocityAtNanos, endVelocity and isInfinite. Without a threshold, a nested type-22 holder
     * supplies the animations, and its get returns the same spring for every dimension index.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: Vector?) {
        type = 23
        val animations: AnimationSpecs = if (visibilityThreshold != null) {
            HelperHolder(dampingRatio, stiffness, visibilityThreshold)
        } else {
            CallbackHolder(dampingRatio, stiffness)
        }
        target = VectorizedFloatSpec(animations)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        type = 22
        // The visibility threshold is fixed at 0.01.
        target = SpringFloatSpec(dampingRatio, stiffness, 0.01f)
    }

    /**
     * A null target is a no-op. Otherwise the keyboard is hidden for the view's window token with
     * flags 0.
     */
    open fun hideSoftKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Pure delegation to the vectorized spring built by the type-23 constructor.
     */
    override fun endVelocity(initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Vector {
        return (target as VectorizedFloatSpec).endVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun valueAtNanos(playTimeNanos: Long, initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Vector {
        return (target as VectorizedFloatSpec).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Default: reports that no action was handled.
     */
    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Dispatches each result by role. Any type not listed only casts the value to GenericOverall
     * and fails on any other class.
     */
    override fun onNext(value: Any?) {
        when (type) {
            // The list is refreshed first. Then the conversation's display name is substituted
            // into the localized message for the snackbar, and the dialog is dismissed last.
            2 -> {
                value as GenericOverall
                val dialog = target as ConversationOptionsDialog
                dialog.conversationsListActivity.refreshConversations()
                val activity = dialog.conversationsListActivity
                val string = dialog.context.resources.getString(R.string.marked_as_read)
                activity.showSnackbar(String.format(string, dialog.conversation.displayName))
                dialog.dismiss()
            }
            // Only a successful reaction reaches the chat activity; an unsuccessful model is
            // ignored here.
            3 -> {
                val model = value as ReactionAddedModel
                if (model.success) {
                    val activity = (target as MessageActionsDialog).chatActivity
                    val chatMessage = model.chatMessage
                    activity.onReactionAdded(model.emoji, chatMessage)
                }
            }
            4 -> {
                value as GenericOverall
                (target as SetStatusDialog).onStatusUpdated()
            }
            // Only status 200 counts as handled; every other status code sets InvitationFailed.
            10 -> {
                val response = value as InvitationResponse
                val state = (target as InvitationViewModel).invitationState
                if (response.statusCode == 200) {
                    state.k(InvitationHandled(response.action, response.invitation))
                } else {
                    state.k(InvitationFailed)
                }
            }
            else -> value as GenericOverall
        }
    }

    /**
     * The node must be attached; an unattached node reaches InvariantChecks.fail before the set is
     * touched.
     */
    open fun remove(node: Node): Boolean {
        if (!node.isAttached()) {
            InvariantChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (target as NodeSet).remove(node)
    }

    /**
     * A text editor, or a view in edit mode, requests focus itself. Other views fall back to the
     * root's current focus, then to the content view.
     */
    open fun showSoftKeyboard() {
        val view = target as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }
            if (focused == null) {
                focused = view.rootView.findViewById<View>(android.R.id.content)
            }
            // The keyboard request is posted to the focused view's queue, and only when that
            // view's window has focus.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(ViewRunnable(focused, 1))
            }
        }
    }

    /**
     * The row is built with objectString placed before value. The insert task goes to
     * DatabaseCalls.performBlocking, whose result is cast to Number and converted to Long.
     */
    open fun saveStorage(accountId: Long, key: String, value: String?, objectString: String?) {
        val repository = target as ArbitraryStoragesRepository
        val dao = repository.dao as ArbitraryStoragesDao
        val storage = ArbitraryStorage(accountId, key, objectString, value)
        (DatabaseCalls.performBlocking(dao.database, false, true, InsertStorageTask(0, dao, storage)) as Number).toLong()
    }

    /**
     * Forwards to the downstream observer regardless of type.
     */
    override fun onSuccess(value: Any?) {
        (target as ForwardingObserver).downstream.onSuccess(value)
    }

    /**
     * The cast only confirms the spring role; a spring never reports itself as infinite.
     */
    override fun isInfinite(): Boolean {
        target as VectorizedFloatSpec
        return false
    }

    /**
     * Type 1 sets the handle into the forwarding observer's slot through DisposableSlots.setOnce.
     * Type 4 collects it in the dialog's disposables. All other types ignore it.
     */
    override fun onSubscribe(d: DisposableHandle) {
        when (type) {
            1 -> DisposableSlots.setOnce(target as ForwardingObserver, d)
            4 -> (target as SetStatusDialog).disposables.add(d)
            else -> {}
        }
    }

    /**
     * Types 2, 4 and 10 do nothing and type 3 dismisses its dialog. Every other type, listed or
     * not, treats target as the leave-conversation worker and completes its future with
     * SuccessResult.
     */
    override fun onComplete() {
        when (type) {
            1 -> (target as ForwardingObserver).downstream.onComplete()
            2 -> {}
            3 -> (target as MessageActionsDialog).dismiss()
            4, 10 -> {}
            else -> (target as LeaveConversationWorker).resultFuture.set(SuccessResult())
        }
    }

    override fun durationNanos(initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Long {
        return (target as VectorizedFloatSpec).durationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * No absolute velocity cutoff.
     */
    override fun absoluteVelocityThreshold(): Float {
        return 0.0f
    }

    /**
     * The index is ignored, so every dimension animates with the same spring.
     */
    override fun get(index: Int): FloatSpec {
        return target as SpringFloatSpec
    }

    /**
     * Both dimensions must exceed 100 px: 200×200 passes, while 200×50 fails. A dimension that is
     * not in Pixels counts as Int.MAX_VALUE, so it passes its check.
     */
    override fun allowHardwareMainThread(size: Size2): Boolean {
        val width = size.width
        if ((if (width is Pixels) width.px else Int.MAX_VALUE) > 100) {
            val height = size.height
            if ((if (height is Pixels) height.px else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    /**
     * Never consumes the selection.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Play time is cut to whole milliseconds, and progress is elapsed ms / duration ms, using 1.0
     * when the duration is not positive. The spline's velocity coefficient times distance /
     * duration gives units per ms, and ×1000 turns that into units per second, signed like the
     * fling. For example, 250 ms into a 500 ms fling samples the spline at 0.5.
     */
    override fun velocityAt(initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (target as FlingPhysics).flingInfo(initialVelocity)
        val duration = info.duration
        val velocityCoefficient = FlingSpline.sample(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0f
    }

    /**
     * Adds the spline's distance share to the start point. For example, start 100, distance 300,
     * coefficient 0.5 and a positive velocity give 250; a negative velocity gives −50.
     */
    override fun valueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (target as FlingPhysics).flingInfo(initialVelocity)
        val duration = info.duration
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.distance
        return Math.signum(info.initialVelocity) * distance * FlingSpline.sample(progress).distanceCoefficient + initialValue
    }

    /**
     * The counter state is shared and guarded by synchronizing on FileDescriptorCounter. Between
     * rechecks the cached availability flag is returned unchanged.
     */
    override fun allowHardwareWorkerThread(): Boolean {
        val logger = target as ImageLogger?
        val available: Boolean
        synchronized(FileDescriptorCounter) {
            // Re-counts the open file descriptors at most every 30 calls or 30 seconds.
            if (FileDescriptorCounter.decodesSinceLastCheck++ >= 30 ||
                SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckMillis + 30000
            ) {
                FileDescriptorCounter.decodesSinceLastCheck = 0
                FileDescriptorCounter.lastCheckMillis = SystemClock.uptimeMillis()
                val files = FileDescriptorCounter.fileDescriptorDir.list()
                // An unreadable directory yields null, which counts as 0 descriptors and therefore
                // as available.
                val count = (files ?: arrayOf<String>()).size
                // Hardware bitmaps stay allowed while fewer than 800 descriptors are open; a
                // warning is logged, at level 5, when that limit is reached and a logger is
                // present.
                val hasAvailable = count < 800
                FileDescriptorCounter.hasAvailableFileDescriptors = hasAvailable
                if (!hasAvailable && logger != null) {
                    logger.log(
                        5, "FileDescriptorCounter",
                        "Unable to allocate more hardware bitmaps. Number of used file descriptors: $count",
                        null
                    )
                }
            }
            available = FileDescriptorCounter.hasAvailableFileDescriptors
        }
        return available
    }

    /**
     * exp(deceleration / (rate − 1)) is a duration in seconds. ×1000 turns it into milliseconds,
     * which are truncated before ×1,000,000 converts to nanoseconds, so the result is a whole
     * number of milliseconds.
     */
    override fun decayDurationNanos(initialVelocity: Float): Long {
        return (Math.exp((target as FlingPhysics).deceleration(initialVelocity) / (DecelerationConstants.rate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    /**
     * The distance is friction × physicalCoefficient × exp(rate / (rate − 1) × deceleration),
     * signed by the velocity and added to the start. Zero velocity has signum 0, so the start
     * value is returned.
     */
    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        val physics = target as FlingPhysics
        val deceleration = physics.deceleration(initialVelocity)
        val rate = DecelerationConstants.rate.toDouble()
        val scale = (physics.friction * physics.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun velocityAtNanos(playTimeNanos: Long, initialValue: Vector, targetValue: Vector, initialVelocity: Vector): Vector {
        return (target as VectorizedFloatSpec).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Routes failures by role: type 1 forwards the error, type 2 shows a generic error snackbar
     * and dismisses, types 3 and 4 only log, and type 10 logs without the throwable and marks the
     * invitation failed.
     */
    override fun onError(e: Throwable) {
        when (type) {
            1 -> (target as ForwardingObserver).downstream.onError(e)
            2 -> {
                val dialog = target as ConversationOptionsDialog
                val activity = dialog.conversationsListActivity
                val string = dialog.context.resources.getString(R.string.nc_common_error_sorry)
                activity.showSnackbar(string)
                dialog.dismiss()
            }
            3 -> Log.e("p0", "failure in ReactionAddedObserver", e)
            4 -> Log.e(SetStatusDialog.TAG, "Failed to set statusType", e)
            10 -> {
                Log.e(InvitationViewModel.TAG, "Error when handling invitation")
                (target as InvitationViewModel).invitationState.k(InvitationFailed)
            }
            else -> {
                Log.e("LeaveConversationWorker", "Failed to remove self from room", e)
                // Only an HttpStatusException with code 400 maps to
                // NO_OTHER_MODERATORS_OR_OWNERS_LEFT; any other throwable or status maps to
                // ERROR_OTHER, and the worker's future gets FailureResult carrying that map.
                val httpError = e as? HttpStatusException
                val data: OutputData
                if (httpError != null && httpError.code == 400) {
                    val map = LinkedHashMap<String, Any>()
                    map["error_type"] = "NO_OTHER_MODERATORS_OR_OWNERS_LEFT"
                    data = OutputData(map)
                    DataSerializer.serialize(data)
                } else {
                    val map = LinkedHashMap<String, Any>()
                    map["error_type"] = "ERROR_OTHER"
                    data = OutputData(map)
                    DataSerializer.serialize(data)
                }
                (target as LeaveConversationWorker).resultFuture.set(FailureResult(data))
            }
        }
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Same attachment precondition as remove: an unattached node reaches InvariantChecks.fail
     * before the set is touched.
     */
    open fun add(node: Node) {
        if (!node.isAttached()) {
            InvariantChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        (target as NodeSet).add(node)
    }

    /**
     * If the toolbar's overflow menu is showing, the panel is reported closed and nothing else
     * happens. Otherwise the panel is reported opened only when onPreparePanel accepts it, with
     * feature 0 and no view.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val actionBar = target as ToolbarAdapter
        val callback = actionBar.windowCallback
        if (actionBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Type 15 prints the node set and type 16 wraps the content info in ContentInfoCompat{...};
     * every other type uses the default Object text.
     */
    override fun toString(): String {
        return when (type) {
            15 -> (target as NodeSet).toString()
            16 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Defaults: no extra data, no node info and no focused node.
     */
    open fun addExtraDataToNode(virtualViewId: Int, info: AccessibilityNodeInfoCompat, extraDataKey: String, arguments: Bundle?) {}

    open fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    open fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Returns the buffered text only when target is a BufferedTextSource with non-empty text. A
     * null target, any other source or an empty buffer gives null.
     */
    open fun pendingText(): StringBuilder? {
        val source = target as TextSource?
        if (source is BufferedTextSource) {
            val text = source.buffer.text
            if (text.length != 0) {
                return text
            }
        }
        return null
    }

    /**
     * Builds the query lazily. The lookup uses mode code 2, and the database's query context has
     * its Job removed before QueryBlock and ContextBoundTask bind to it. The deferred result is
     * then mapped through ValueMapper.
     */
    open fun getStorage(key: String?, objectString: String, accountId: Long): MappedMaybe {
        val repository = target as ArbitraryStoragesRepository
        val dao = repository.dao as ArbitraryStoragesDao
        val database = dao.database
        val lookup = StorageLookup(accountId, key, objectString, 2)
        val queryContext = database.queryContext()
        val jobKey = Job.Key
        val context = queryContext.minusKey(jobKey)
        val block = QueryBlock(database, lookup, null)
        if (context.get(jobKey) != null) {
            throw IllegalArgumentException(
                "Maybe context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had $context"
            )
        }
        val task = ContextBoundTask(25, context, block)
        val deferred = DeferredMaybe(0, task)
        val mapper = ValueMapper(16)
        val function = FunctionAdapter(26, mapper)
        return MappedMaybe(deferred, function, 1)
    }
}
