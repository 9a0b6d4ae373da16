/*
 * Packs many unrelated roles into one holder of three untyped slots (`first`, `second`, `third`)
 * plus a `kind` tag. The roles include Data Matrix module reading, SVG loading and id lookup,
 * camera output-size selection, constraint-widget measuring, network observing, typed-attribute
 * resource reading, a per-thread value store, a three-frame image buffer, media-recorder release,
 * transport event sending and chat, conversation and push callbacks. Each constructor sets `kind`
 * and fills the slots with the collaborators its methods expect. Every method casts the slots to
 * those types, so a method only works on a holder built by the matching constructor; on any other
 * it throws a ClassCastException. `handleResult`, `onError`, `setDisposable`, `dismissOrDispose`,
 * `equals`, `hashCode` and `toString` branch on `kind` instead.
 */
package app.shared

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.nfc.NfcAdapter
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.util.Rational
import android.util.Size
import android.util.TypedValue
import android.view.Surface
import androidx.compose.ui.graphics.Canvas
import androidx.concurrent.futures.k
import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.lifecycle.o1_2
import androidx.lifecycle.q0
import app.session2.ActionRunner
import app.search.CallbackAdapter
import app.background.SuspendTask
import bits.BitMatrix
import builders.ContextBuilder
import callbacks.LogUtils
import callbacks.LoaderCallbacks
import call.participants.CallSessionGroup
import call.participants.ParticipantTracker
import cameracore.ActiveStateRunnable
import cameracore.CameraInfo
import cameracore.ExposureState
import cameracore.FocusState
import cameracore.ImageOutputConfig
import cameracore.ObservableValue
import cameracore.SurfaceHolder
import cameracore.UseCaseConfig
import cameracore.WhiteBalanceState
import chatitems.ChatItem
import app.cloud.api.CloudApi
import colors.ColorLists
import com.blikoon.qrcodescanner.QrCodeActivity
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import common.Assertions
import common.MainExecutors
import concurrency.PendingFuture
import connectivity.NetworkChangeCallback
import connectivity.NetworkObserver
import constraints.Widget
import constraints.WidgetContainer
import conversations.ConversationsViewModel
import core.EventBuilder
import core.RemovalCallback
import app.contextmenu.ConversationSuspendLambda
import datamatrix.SymbolVersion
import dialogs.BrowserOptions
import disposables.Disposable
import drawables.DrawableLookup
import drawcontext.DrawContext
import drawing.DrawScope
import encoding.Encoding
import encoding.Event
import encoding.Priority
import events.EventBus
import extractor.ContentHelper
import extractor.ExtractorOutput
import app.animation.FlowHolder
import fonts.FontLoader
import formats.FormatException
import futures.FutureCallback
import futures.FutureUtils
import helpers.Helpers
import id.Length
import id.MultiLeveledMatrixList
import id.SvgContainer
import id.SvgElement
import id.SvgObject
import id.SvgParseException
import id.SvgParser
import id.SvgRoot
import app.camera.image.ImageProxy
import image.SurfaceCancelledException
import imageinfo.CaptureResultImageInfo
import imageloader.ImageLoaderImpl
import launching.CoroutineLauncher
import measure.Measure
import measuring.Measurer
import media.MimeTypes
import media.TrackFormat
import media.TrackFormatBuilder
import nfc.TagCallback
import nodes.NodeSource
import app.filesystem.PreferencesBinding
import ratios.RatioDistanceComparator
import reactive.Observer
import recording.RecorderState
import requests.PendingRequests
import resolution.ResolutionCandidates
import resources.DrawableManager
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.jobs.DeleteConversationWorker
import ru.pelrotra.talk.models.domain.ConversationModel
import ru.pelrotra.talk.models.json.generic.GenericOverall
import app.dispatch3.TaskRunnable
import scanner.ActivityTimeoutTask
import scheduling.DefaultScheduler
import selectors.ResolutionSelector
import selectors.ResolutionStrategy
import sessions.CallSession
import sizes.AspectRatios
import sizes.CameraLogger
import sizes.SizeAreaComparator
import sizeutil.SizeUtil
import app.dispatch.ComposableLambdas
import snapshots.MainThread
import snapshots.ObjectList
import snapshots.ThreadMap
import state.StateSource
import status.StatusEvent
import storage.ArbitraryStorageManager
import app.support.ComponentRegistry
import support.ScheduleTask
import tasks.OnCompleteListener
import tasks.Task
import threads.SimpleThreadFactory
import tracks.TrackIdGenerator
import transport.EncodedPayload
import transport.TransportContext
import transport.TransportRuntime
import units.Density
import units.LayoutDirection
import users.ConversationUser
import utils.AppUtils
import immutables.EventAction
import immutables.ImmutableSequence
import listeners.StateListener
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream

/**
 * Multi-purpose holder; [kind] selects which role the three slots play.
 */
class SwitchingHolder(
    @JvmField var first: Any?,
    var second: Any?,
    var third: Any?,
    val kind: Int,
) : NetworkObserver, FutureCallback, Observer, ObservableValue, OnCompleteListener {

    /**
     * Takes the slots in the order kind, first, third, second, so the string argument lands in
     * `second` and the third argument in `third`.
     */
    constructor(kind: Int, first: Any?, third: Any?, second: String?) : this(first, second, third, kind)

    /**
     * Records only `kind`; the flag does not reach any slot, so all three slots start null.
     */
    constructor(kind: Int, flag: Boolean) : this(null, null, null, kind)

    /** The chat repository's holder over a context (app.di.TalkComponent.createChatRepository); its kind is not in the sources. */
    constructor(context: Context) : this(context, null, null, -1)

    /**
     * Kind 29. `third` is assigned in the body rather than in the delegation because the
     * ActionRunner needs a reference to this holder, which does not exist until the primary
     * constructor has run.
     */
    constructor(source: NodeSource?) : this(ObjectList(0), o1_2(2), null, 29) {
        third = ActionRunner(7, this, source)
    }

    /**
     * Kind 8. Keeps the single-thread scheduler in `first` and the activity in `second`. It then
     * schedules an ActivityTimeoutTask for the activity to run once, 300 seconds later. The
     * resulting ScheduledFuture is stored in `third`, so the pending timeout can be reached later.
     */
    constructor(activity: QrCodeActivity) : this(null, null, null, 8) {
        val service = Executors.newSingleThreadScheduledExecutor(SimpleThreadFactory(1))
        first = service
        third = null
        second = activity
        third = service.schedule(ActivityTimeoutTask(activity), 300L, TimeUnit.SECONDS)
    }

    /**
     * Kind 3, read by `send`: the transport context goes to `first`, the encoding to `second` and
     * the runtime to `third`. The registry argument is not stored; `send` builds its own
     * ComponentRegistry for each event.
     */
    constructor(
        context: TransportContext?,
        encoding: Encoding?,
        registry: ComponentRegistry?,
        runtime: TransportRuntime?
    ) : this(context, encoding, runtime, 3)

    /**
     * Kind 17. Checks the symbol size, picks the SymbolVersion with exactly those dimensions and
     * stores it in `third`. It then copies only the data regions into `first` and leaves a blank
     * matrix of the same size in `second`, which `readModule` fills with the positions it has
     * visited. Throws FormatException when the size is invalid or no version matches.
     */
    @Throws(FormatException::class)
    constructor(matrix: BitMatrix) : this(null, null, null, 17) {
        val rows = matrix.height
        // Heights outside 8..144 or odd are rejected before any lookup; for example 9 fails the
        // parity test and 146 fails the range test.
        if (rows < 8 || rows > 144 || (rows and 1) != 0) {
            throw FormatException.instance()
        }
        val columns = matrix.width
        // Only parity is checked here; a width with no matching version is rejected by the lookup
        // below.
        if ((columns and 1) != 0) {
            throw FormatException.instance()
        }
        val versions = SymbolVersion.ALL
        var version: SymbolVersion? = null
        // Only the first 30 entries of ALL are searched, and the first version whose rows and
        // columns both match wins.
        for (index in 0 until 30) {
            val candidate = versions[index]
            if (candidate.rows == rows && candidate.columns == columns) {
                version = candidate
                break
            }
        }
        if (version == null) {
            throw FormatException.instance()
        }
        third = version
        val versionRows = version.rows
        val versionColumns = version.columns
        if (rows != versionRows) {
            throw IllegalArgumentException("Dimension of bitMarix must match the version size")
        }
        val regionRows = version.regionRows
        val regionColumns = version.regionColumns
        // Number of data regions stacked vertically and placed horizontally; both divisions assume
        // the version size is a whole multiple of the region size.
        val regionsDown = versionRows / regionRows
        val regionsAcross = versionColumns / regionColumns
        // Copy the data regions without their alignment patterns into one matrix.
        val mapping = BitMatrix(regionsAcross * regionColumns, regionsDown * regionRows)
        for (regionRow in 0 until regionsDown) {
            val rowOffset = regionRow * regionRows
            for (regionColumn in 0 until regionsAcross) {
                val columnOffset = regionColumn * regionColumns
                for (i in 0 until regionRows) {
                    // Each region is framed by one border module on every side, hence the +2
                    // stride and the +1 offset. With regionRows 10, row i of the second region
                    // (regionRow 1) is read from symbol row 12 + 1 + i, so border rows 11 and 12
                    // are skipped.
                    val readRow = (regionRows + 2) * regionRow + 1 + i
                    val writeRow = rowOffset + i
                    for (j in 0 until regionColumns) {
                        // The column is mapped the same way; BitMatrix takes the column (x) first
                        // and the row (y) second.
                        if (matrix.get((regionColumns + 2) * regionColumn + 1 + j, readRow)) {
                            mapping.set(columnOffset + j, writeRow)
                        }
                    }
                }
            }
        }
        // `first` holds the border-free bits that `readModule` reads from; `second` starts all
        // clear and receives a set bit at every position read.
        first = mapping
        second = BitMatrix(mapping.width, mapping.height)
    }

    /**
     * Picks the slot layout from `kind` alone; any kind not listed below gets three empty weak
     * maps.
     */
    constructor(kind: Int) : this(null, null, null, kind) {
        when (kind) {
            4 -> {
                // Kind 4 is the layout `get` and `set` rely on: an atomically swapped per-thread
                // map in `first`, a lock object in `second` and the main thread's value in
                // `third`.
                first = AtomicReference(ComposableLambdas.EMPTY_MAP)
                second = Any()
            }
            14 -> {
                first = q0<Any?>()
                // Kind 14 leaves an empty HashMap in `second`, the type that `addListener` and
                // `removeListener` cast to and lock on.
                second = HashMap<Any?, Any?>()
            }
            15 -> {
                val n_ = AppUtils(17)
                val v_ = CloudApi(17)
                first = HashSet<Any?>()
                second = n_
                third = v_
            }
            21 -> {
                // Kind 21 starts in RecorderState.INITIAL with no recorder in `third`;
                // `releaseRecorder` reads both slots.
                second = ""
                first = RecorderState.INITIAL
            }
            else -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 25. `second` gets one empty track slot per format, filled by `createTracks` at the same
     * index. `third` is built in the body because its CallbackAdapter refers back to this holder.
     */
    constructor(formats: List<*>) : this(formats, arrayOfNulls<ContentHelper>(formats.size), null, 25) {
        third = FlowHolder(CallbackAdapter(27, this))
    }

    /**
     * Kind 26. `second` is the lock shared by `processImage` and `removeOldest`. The deque in
     * `first` is sized for the three frames `processImage` keeps. `third` decides whether evicted
     * frames are closed.
     */
    constructor(callback: RemovalCallback?) : this(null, null, null, 26) {
        second = Any()
        first = ArrayDeque<ImageProxy>(3)
        third = callback
    }

    /**
     * Kind 23. The NFC adapter is fetched from the activity at construction; the platform returns
     * null for it on devices without NFC.
     */
    constructor(activity: Activity, callback: TagCallback?) :
            this(activity, NfcAdapter.getDefaultAdapter(activity), callback, 23)

    /**
     * Kind 24. The DrawContext in `first` is created after delegation because it needs this
     * holder; the draw-parameter accessors below all go through the DrawScope in `third`.
     */
    constructor(scope: DrawScope?) : this(null, null, null, 24) {
        third = scope
        first = DrawContext(this)
    }

    /**
     * Kind 22. The context in `first` and the TypedArray in `second` serve the resource getters.
     * `third` stays null until `getFont` needs a TypedValue. `recycle` must be called once reading
     * is done.
     */
    constructor(context: Context, attrs: TypedArray) : this(context, attrs, null, 22)

    /**
     * Kind 11: the runnable in `first`, a CopyOnWriteArrayList in `second` (so it can be iterated
     * while it is modified) and a HashMap in `third`.
     */
    constructor(runnable: Runnable) : this(null, null, null, 11) {
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
        first = runnable
    }

    /**
     * Kind 2. Registers a callback for networks with the INTERNET capability as soon as the holder
     * is created. The callback is kept in `third` because `shutdown` must hand the same object
     * back to unregister it.
     */
    constructor(manager: ConnectivityManager, callbacks: LoaderCallbacks?) : this(manager, callbacks, null, 2) {
        val callback = NetworkChangeCallback(0, this)
        third = callback
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }

    /**
     * Kind 18: `first` collects the match-constraint widgets, `second` is the one Measure object
     * reused by every `measure` call, and `third` is the root container that `solve` lays out.
     */
    constructor(e: WidgetContainer?) : this(ArrayList<Widget>(), Measure(), e, 18)

    /**
     * Kind 19. Stores the camera info and derives the full-field-of-view ratio: for example, a
     * 1920x1080 size gives the ratio 1920/1080, i.e. 16:9. That ratio is later used to order
     * aspect-ratio groups.
     */
    constructor(cameraInfo: CameraInfo, size: Size?) : this(null, null, null, 19) {
        first = cameraInfo
        cameraInfo.getLensFacing()
        cameraInfo.getSensorRotation()

        val aspectRatio: Rational? = if (size != null) {
            Rational(size.width, size.height)
        } else {
            // Falls back to the ratio of the largest JPEG size.
            val supportedImageSizes: List<Size> = cameraInfo.getSupportedResolutions(256)
            // With no supported sizes for the format, the ratio stays null, and both `second` and
            // the ResolutionCandidates work without it.
            if (supportedImageSizes.isEmpty()) {
                null
            } else {
                val maxSize: Size = Collections.max(supportedImageSizes, SizeAreaComparator(false))
                Rational(maxSize.width, maxSize.height)
            }
        }

        second = aspectRatio
        third = ResolutionCandidates(cameraInfo, aspectRatio)
    }

    /**
     * Kind 10: the event goes to `second`, the worker to `third`, and `first` stays null until
     * `setDisposable` stores the subscription.
     */
    constructor(worker: DeleteConversationWorker?, event: StatusEvent?) : this(null, event, worker, 10)

    constructor(s: StateSource?) : this(null, null, s, 28)

    /**
     * Kind 12. The ParticipantTracker is registered on the session group's listener list while
     * holding the group's monitor, so the addition does not interleave with other code that
     * synchronizes on that group.
     */
    constructor(g: CallSession) : this(null, null, null, 12) {
        first = CallSessionGroup(0)
        val tracker = ParticipantTracker(this)
        third = tracker
        second = g
        val group = g.group
        synchronized(group) {
            group.listeners.add(tracker)
        }
    }

    /**
     * Kind 7: browser options in `first`, the reaction's message id in `second`, and the chat item
     * in `third`, as used by `handleResult`, `onError` and `dismissOrDispose`.
     */
    constructor(input: String?,
                s0: BrowserOptions?,
                chatItem: ChatItem?): this(s0, input, chatItem, 7)

    /**
     * Kind 0 represents a type variable. The bounds are validated before anything is stored.
     * `equals`, `hashCode` and `toString` compare and print it using the declaration in `first`
     * and the name in `second`.
     */
    constructor(declaration: GenericDeclaration, name: String, argumentTypes: Array<Type>) :
            this(null, null, null, 0) {
        TypeChecks.checkTypes(argumentTypes, "bound for type variable")
        first = declaration
        second = name
        third = EventAction.copyOf(argumentTypes)
    }

    companion object {
        @JvmStatic
        fun getIntStyledAttributes(
            context: Context,
            attrs: AttributeSet?,
            styleable: IntArray,
            defStyleAttr: Int
        ): SwitchingHolder {
            // Obtains the attributes with defStyleRes 0 and wraps them in a kind-22 holder; the
            // caller owns the TypedArray and must call `recycle` on the result.
            return SwitchingHolder(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0))
        }

        /** Orders sizes from the bound upwards; smaller ones are dropped or moved to the end. */
        @JvmStatic
        fun applyHigherFallback(sizes: MutableList<Size>, bound: Size, keepSmaller: Boolean) {
            // The list is expected in descending area order. The loop walks up from the smallest
            // end and gathers sizes that fall below the bound in width or height, stopping at the
            // first size that covers the bound; `smaller` keeps their original order.
            val smaller = ArrayList<Size>()
            for (i in sizes.size - 1 downTo 0) {
                val size = sizes[i]
                if (size.width >= bound.width && size.height >= bound.height) {
                    break
                }
                smaller.add(0, size)
            }
            sizes.removeAll(smaller)
            // Example: [4000x3000, 1920x1080, 1280x720, 640x480] with bound 1280x720. 640x480 is
            // gathered, then 1280x720 stops the loop. After removal and reversal the list is
            // [1280x720, 1920x1080, 4000x3000], and with keepSmaller it ends with 640x480.
            Collections.reverse(sizes)
            if (keepSmaller) {
                sizes.addAll(smaller)
            }
        }

        /** Keeps sizes from the bound downwards; larger ones are dropped or moved to the end. */
        @JvmStatic
        fun applyLowerFallback(sizes: MutableList<Size>, bound: Size, keepLarger: Boolean) {
            val larger = ArrayList<Size>()
            // Walks from the largest end and gathers sizes that exceed the bound in either
            // dimension until one fits inside. `add(0, …)` reverses them, so moved sizes come back
            // smallest first. Example: [4000x3000, 3000x2000, 1280x720] with bound 1920x1080 and
            // keepLarger gives [1280x720, 3000x2000, 4000x3000].
            for (i in 0 until sizes.size) {
                val size = sizes[i]
                if (size.width <= bound.width && size.height <= bound.height) {
                    break
                }
                larger.add(0, size)
            }
            sizes.removeAll(larger)
            if (keepLarger) {
                sizes.addAll(larger)
            }
        }

        /**
         * Recomputes the overall online state for a kind-2 holder after one network changes. For
         * the reported network, the passed `isOnline` flag is used instead of a capability query.
         * Any other network counts when it has the INTERNET capability. One qualifying network is
         * enough.
         */
        @JvmStatic
        fun onConnectivityChange(holder: SwitchingHolder, network: Network, isOnline: Boolean) {
            val allNetworks = (holder.first as ConnectivityManager).allNetworks
            var hasInternet = false
            for (it in allNetworks) {
                val hasCapabilityReal = if (it == network) isOnline else {
                    val i = (holder.first as ConnectivityManager).getNetworkCapabilities(it)
                    i != null && i.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }

                if (hasCapabilityReal) {
                    hasInternet = true
                    break
                }
            }

            val l = holder.second as LoaderCallbacks
            // Updates the loader callbacks under their own monitor. When the loader reference
            // yields null, `shutdown` is called on the callbacks instead, so no further state is
            // written to them.
            synchronized(l) {
                val svc = l.loaderRef.get() as ImageLoaderImpl?
                if (svc != null) {
                    if (svc.logger != null) {
                        LogUtils.log(4, "NetworkObserver", if (hasInternet) "ONLINE" else "OFFLINE", null)
                    }
                    l.isOnline = hasInternet
                } else {
                    l.shutdown()
                }
            }
        }

        /**
         * Depth-first search by id. The container itself is checked first, then its children in
         * order, recursing into child containers. The first match wins, and null means no element
         * carries the id. The container must also be an SvgElement, or the first cast throws.
         */
        @JvmStatic
        fun findElementById(topRoot3: SvgContainer, name: String): SvgElement? {
            val n = topRoot3 as SvgElement
            if (name == n.id) {
                return n
            }
            for (z0 in topRoot3.children() as List<SvgObject>) {
                if (z0 !is SvgElement) {
                    continue
                }
                if (name == z0.id) {
                    return z0
                }
                if (z0 is SvgContainer) {
                    val found = findElementById(z0, name)
                    if (found != null) {
                        return found
                    }
                }
            }
            return null
        }

        /**
         * Resets the parser's state, detects a gzip header, parses the possibly decompressed
         * stream and returns the document the parser built (null when it built none). The stream
         * is closed in every case.
         */
        @JvmStatic
        @Throws(SvgParseException::class)
        fun parse(input: InputStream): SwitchingHolder? {
            val parser = SvgParser()
            parser.document = null
            parser.currentElement = null
            parser.ignoring = false
            parser.inMetadataElement = false
            parser.metadataTag = null
            parser.metadataContents = null
            parser.inStyleElement = false
            parser.styleContents = null
            var stream = input
            // Header detection needs mark/reset, so streams without mark support are buffered
            // first.
            if (!stream.markSupported()) {
                stream = BufferedInputStream(stream)
            }
            try {
                stream.mark(3)
                // The first two bytes are combined low byte first. At end of stream, `read`
                // returns -1 for each byte, which gives -257 and never matches.
                val magic = stream.read() + (stream.read() shl 8)
                stream.reset()
                // 35615 is the GZIP header magic (0x8b1f).
                if (magic == 35615) {
                    // The decompressing stream is buffered again, so the mark set before parsing
                    // is supported.
                    stream = BufferedInputStream(GZIPInputStream(stream))
                }
            } catch (e1: IOException) {
                // Not compressed or unreadable header; parse the stream as it is.
            }
            try {
                stream.mark(4096)
                parser.parseStream(stream)
            } finally {
                // A failure to close is only logged, so it cannot replace an exception already
                // thrown by `parseStream`.
                try {
                    stream.close()
                } catch (e1: IOException) {
                    Log.e("SVGParser", "Exception thrown closing input stream")
                }
            }
            return parser.document as SwitchingHolder?
        }

        /**
         * Starts with the standard and wide landscape ratios, then adds each size's exact ratio
         * unless it is already present or `AspectRatios.matches` ties the size to a ratio already
         * listed. The defaults come first, then ratios in first-seen order.
         */
        @JvmStatic
        fun collectAspectRatios(sizes: ArrayList<Size>): ArrayList<Rational> {
            val ratios = ArrayList<Rational>()
            ratios.add(AspectRatios.STANDARD_LANDSCAPE)
            ratios.add(AspectRatios.WIDE_LANDSCAPE)
            outer@ for (size in sizes) {
                val ratio = Rational(size.width, size.height)
                if (!ratios.contains(ratio)) {
                    for (existing in ratios) {
                        if (AspectRatios.matches(existing, size)) {
                            continue@outer
                        }
                    }
                    ratios.add(ratio)
                }
            }
            return ratios
        }

        /**
         * -1 means no preference and yields null. 0 and 1 pick the standard or wide ratio in the
         * requested orientation. Any other value is logged as an error and also yields null.
         */
        @JvmStatic
        fun targetRatio(aspectRatio: Int, landscape: Boolean): Rational? {
            return when (aspectRatio) {
                -1 -> null
                0 -> if (landscape) AspectRatios.STANDARD_LANDSCAPE else AspectRatios.STANDARD_PORTRAIT
                1 -> if (landscape) AspectRatios.WIDE_LANDSCAPE else AspectRatios.WIDE_PORTRAIT
                else -> {
                    CameraLogger.error("SupportedOutputSizesCollector", "Undefined target aspect ratio: $aspectRatio")
                    null
                }
            }
        }

        /**
         * Every collected ratio gets a list, even if no size matches it. A size is added to every
         * ratio it matches, so one size can sit in several groups, in the input order.
         */
        @JvmStatic
        fun groupSizesByAspectRatio(sizes: ArrayList<Size>): HashMap<Rational, MutableList<Size>> {
            val groups = HashMap<Rational, MutableList<Size>>()
            for (ratio in collectAspectRatios(sizes)) {
                groups[ratio] = ArrayList()
            }
            for (size in sizes) {
                for (ratio in groups.keys) {
                    if (AspectRatios.matches(ratio, size)) {
                        groups[ratio]!!.add(size)
                    }
                }
            }
            return groups
        }

        @JvmStatic
        fun logFormat(format: String, vararg args: Any?) {
            String.format(Locale.US, format, *args)
        }
    }

    /**
     * Loads the shared Measure from the widget, lets the measurer fill in the results, and writes
     * the measured size, baseline flag and baseline distance back onto the widget. Returns whether
     * the measurer asked for a solver pass. Requires a kind-18 holder.
     */
    fun measure(strategy: Int, widget: Widget, measurer: Measurer): Boolean {
        val measure = second as Measure
        val behaviours = widget.dimensionBehaviour
        val matchDefaults = widget.resolvedMatchDefault
        measure.horizontalBehavior = behaviours[0]
        measure.verticalBehavior = behaviours[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        // An axis with behaviour 3, a positive dimensionRatio and resolved default 4 is sent to
        // the measurer with behaviour 1; every other combination is passed through unchanged.
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        // The strategy is reset because the Measure object is shared by every call on this holder.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Uses the object in `third` (type k) and the description in `second`. A CancellationException
     * leads to `c` being called with a SurfaceCancelledException whose message is the description
     * followed by " cancelled.", and its result goes to Checks.checkState. Any other throwable
     * leads to `b(null)`.
     */
    override fun onFailure(e1: Throwable) {
        val completer = third as k<Any?>
        if (e1 is CancellationException) {
            Checks.checkState(
                completer.c(
                    SurfaceCancelledException(
                        Helpers.concat(StringBuilder(), second as String, " cancelled."),
                        e1
                    )
                ),
                null
            )
            return
        }
        completer.b(null)
    }

    /** Reads one module, wrapping negative positions around the symbol edges. */
    fun readModule(row: Int, column: Int, numRows: Int, numColumns: Int): Boolean {
        // Negative coordinates wrap to the far edge and shift the other axis. Example: numRows 10
        // and row -1 give r = 9 and c shifted by 4 - (14 and 7) = -2. Column -1 with numColumns 8
        // gives c = 7 and r shifted by 4 - (12 and 7) = 0. Every module read is also marked in
        // `second`.
        var r = row
        var c = column
        if (r < 0) {
            r += numRows
            c += 4 - ((numRows + 4) and 7)
        }
        if (c < 0) {
            c += numColumns
            r += 4 - ((numColumns + 4) and 7)
        }
        (second as BitMatrix).set(c, r)
        return (first as BitMatrix).get(c, r)
    }

    /** Reads the eight modules of a standard codeword ending at the given position. */
    fun readCodeword(row: Int, column: Int, numRows: Int, numColumns: Int): Int {
        // Bits are shifted in most significant first, in the order of the calls. If only (row-2,
        // column-2) is set the result is 128; if only (row, column) is set it is 1.
        var bits = 0
        if (readModule(row - 2, column - 2, numRows, numColumns)) bits = bits or 1
        bits = bits shl 1
        if (readModule(row - 2, column - 1, numRows, numColumns)) bits = bits or 1
        bits = bits shl 1
        if (readModule(row - 1, column - 2, numRows, numColumns)) bits = bits or 1
        bits = bits shl 1
        if (readModule(row - 1, column - 1, numRows, numColumns)) bits = bits or 1
        bits = bits shl 1
        if (readModule(row - 1, column, numRows, numColumns)) bits = bits or 1
        bits = bits shl 1
        if (readModule(row, column - 2, numRows, numColumns)) bits = bits or 1
        bits = bits shl 1
        if (readModule(row, column - 1, numRows, numColumns)) bits = bits or 1
        bits = bits shl 1
        if (readModule(row, column, numRows, numColumns)) bits = bits or 1
        return bits
    }

    /**
     * Success path by kind. Kind 7 reports the deleted reaction to the chat activity. Kind 9
     * launches a SuspendTask with the result cast to ConversationModel. Kind 10 posts the status
     * event. Every other kind records the push registration time and continues server
     * registration.
     */
    override fun handleResult(o: Any?) {
        when (kind) {
            7 -> {
                val messageId = second as String
                Helpers.logDebug("deleted reaction: ", messageId, "ShowReactionsDialog")
                val chatActivity = (first as BrowserOptions).chatActivity as ChatActivity
                chatActivity.onReactionDeleted(messageId, third as ChatItem)
            }
            9 -> {
                CoroutineLauncher.run(
                    SuspendTask(
                        third as ConversationsViewModel,
                        o as ConversationModel,
                        first as ConversationUser,
                        null,
                        9
                    )
                )
            }
            10 -> {
                val eventBus = (third as DeleteConversationWorker).eventBus
                val event = second as StatusEvent
                // The event is stored as sticky before it is posted, under the sticky map's lock,
                // so a subscriber that registers later still receives it.
                synchronized(eventBus.stickyEvents) {
                    eventBus.stickyEvents.put(StatusEvent::class.java, event)
                }
                eventBus.post(event)
            }
            else -> {
                val user = second as ConversationUser
                val pushUtils = first as PreferencesBinding
                try {
                    val storageManager: ArbitraryStorageManager = pushUtils.arbitraryStorageManager
                    val userId = user.id
                    // A user without an id is stored under account -1. The timestamp is saved as a
                    // decimal string of epoch milliseconds.
                    val accountId: Long = if (userId != null) userId else -1L
                    storageManager.storeStorageSetting(
                        accountId, "LATEST_PUSH_REGISTRATION_AT_PUSH_PROXY",
                        System.currentTimeMillis().toString(), ""
                    )
                    Log.d("PushUtils", "pushToken successfully registered at pushproxy.")
                    // Continues registration with the parameter map from `third`. An IOException
                    // from storing or registering is logged and not rethrown.
                    PreferencesBinding.registerWithServer(pushUtils, third as HashMap<*, *>, user)
                } catch (e1: IOException) {
                    Log.e("PushUtils", "IOException while updating user", e1)
                }
            }
        }
    }

    /**
     * Returns the attribute array to the platform; after this, none of the TypedArray-based
     * getters on this holder may be called.
     */
    fun recycle() {
        (second as TypedArray).recycle()
    }

    /** Resolves a quoted "#id" reference against the document, caching the lookups. */
    fun resolveReference(value: String?): SvgElement? {
        // Accepts the value bare or wrapped in double or single quotes, unescapes the matching
        // quote, drops escaped newlines and turns `\A` into a newline. Only values of the form
        // "#id" with a non-empty id resolve. Example: "\"#logo\"" resolves the id "logo".
        var element: SvgElement? = null
        var iri = value
        if (iri != null) {
            if (iri.startsWith("\"") && iri.endsWith("\"")) {
                iri = iri.substring(1, iri.length - 1).replace("\\\"", "\"")
            } else if (iri.startsWith("'") && iri.endsWith("'")) {
                iri = iri.substring(1, iri.length - 1).replace("\\'", "'")
            }
            val unescaped = iri.replace("\\\n", "").replace("\\A", "\n")
            if (unescaped.length > 1 && unescaped.startsWith("#")) {
                val id = unescaped.substring(1)
                val cache = third as HashMap<String, SvgElement?>
                if (id.length != 0) {
                    // A match on the root id is returned directly, without using the cache.
                    if (id == (first as SvgRoot).id) {
                        return first as SvgRoot
                    }
                    if (cache.containsKey(id)) {
                        return cache[id]
                    }
                    element = findElementById(first as SvgRoot, id)
                    // Misses are cached as null too, so an unknown id is searched for only once;
                    // later changes to the tree are not reflected in cached results.
                    cache[id] = element
                }
            }
        }
        return element
    }

    /**
     * Builds a new context with the stored backend name and extras but DEFAULT priority. The event
     * payload is serialized with the stored encoding and stamped from the runtime's two clocks.
     * The event is then handed to the runtime's scheduler executor. The scheduler must be a
     * DefaultScheduler or the cast throws. Requires a kind-3 holder.
     */
    fun send(event: Event) {
        val registry = ComponentRegistry(1)
        val runtime = third as TransportRuntime
        val context = first as TransportContext
        val encoding = second as Encoding
        val scheduler = runtime.scheduler
        val builder: ContextBuilder = TransportContext.builder()
        builder.setBackendName(context.backendName)
        builder.priority = Priority.DEFAULT
        builder.extras = context.extras
        val transportContext = builder.build()
        val eventBuilder = EventBuilder()
        eventBuilder.metadata = HashMap<Any?, Any?>()
        eventBuilder.eventMillis = runtime.eventClock.getTime()
        eventBuilder.uptimeMillis = runtime.uptimeClock.getTime()
        eventBuilder.transportName = "FCM_CLIENT_EVENT_LOGGING"
        eventBuilder.payload = EncodedPayload(encoding, (event.payload as MessagingClientEventExtension).toByteArray())
        eventBuilder.code = null
        val internalEvent = eventBuilder.build()
        val defaultScheduler = scheduler as DefaultScheduler
        defaultScheduler.executor.execute(ScheduleTask(defaultScheduler, transportContext, registry, internalEvent))
    }

    /**
     * The main thread writes its value straight into `third` without locking. Other threads
     * serialize on the lock in `second`: a thread already in the map has its slot overwritten in
     * place, and a new thread gets a map built by `newWith`, which is published through the
     * AtomicReference.
     */
    fun set(value: Any?) {
        val threadId = ComposableLambdas.currentThreadId()
        if (threadId == MainThread.id) {
            third = value
            return
        }
        synchronized(second as Any) {
            val map = (first as AtomicReference<ThreadMap>).get()
            val index = map.find(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (first as AtomicReference<ThreadMap>).set(map.newWith(threadId, value))
        }
    }

    /**
     * This setter, the next three and `getCallback` / `getDuration` only read or write fields of
     * the DrawScope's drawParams in `third`, so they need a kind-24 holder.
     */
    fun setCallback(canvas: Canvas) {
        (third as DrawScope).drawParams.canvas = canvas
    }

    fun setCaptureConfig(density: Density) {
        (third as DrawScope).drawParams.density = density
    }

    fun setFrameRate(layoutDirection: LayoutDirection) {
        (third as DrawScope).drawParams.layoutDirection = layoutDirection
    }

    fun setDuration(size: Long) {
        (third as DrawScope).drawParams.size = size
    }

    /**
     * The minimum sizes are zeroed while width and height are set, then restored with negative
     * values raised to 0 (for example, -5 becomes 0). Finally the root container in `third` is
     * laid out with the given pass.
     */
    fun solve(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = third as WidgetContainer
        root.pass = pass
        root.layout()
    }

    /**
     * If the state is RELEASED, nothing is touched and only an error is logged. Otherwise, a
     * recording recorder is stopped and reset before it is released, and the state ends as
     * RELEASED, or ERROR if a runtime exception is thrown. `third` is cleared on every
     * non-released path, even when no recorder was set.
     */
    fun releaseRecorder() {
        val state = first as RecorderState
        val released = RecorderState.RELEASED
        if (state != released) {
            val recorder = third as MediaRecorder?
            if (recorder != null) {
                try {
                    if (state == RecorderState.RECORDING) {
                        recorder.stop()
                        recorder.reset()
                        first = RecorderState.INITIAL
                        Log.d("y", "stopped recorder")
                    }
                    recorder.release()
                    first = released
                } catch (e1: Exception) {
                    if (e1 is IllegalStateException || e1 is RuntimeException) {
                        first = RecorderState.ERROR
                        Log.e("y", "error while stopping recorder! with state " + first.toString() + " " + e1)
                    }
                }
            }
            third = null
            return
        }
        Log.e("y", "Stopped MediaRecorder with invalid state " + state.name)
    }

    /**
     * Rebuilds the list in `first` from scratch with every direct child that has behaviour 3 on
     * either axis. It then marks the container's dependency graph as needing an update.
     */
    fun updateMatchConstraintWidgets(container: WidgetContainer) {
        val widgets = first as ArrayList<Widget>
        widgets.clear()
        val count = container.children.size
        for (i in 0 until count) {
            val widget = container.children[i] as Widget
            val behaviours = widget.dimensionBehaviour
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                widgets.add(widget)
            }
        }
        container.dependencyGraph.needsUpdate = true
    }

    /**
     * The argument must be a Surface or the cast throws. The pending future in `first` is then
     * propagated into the object in `third`.
     */
    override fun onSurfaceReady(o: Any?) {
        o as Surface
        FutureUtils.propagate(first as PendingFuture, third as k<Any?>)
    }

    /**
     * The map is checked for emptiness before the new entry is put. Only the first listener
     * therefore triggers ActiveStateRunnable(this, 1) on the main thread. Later listeners instead
     * get a TaskRunnable on their own executor, which requires them to also be StateListeners.
     */
    override fun addListener(executor: Executor, listener: SurfaceHolder) {
        synchronized(second as HashMap<SurfaceHolder, Executor>) {
            val newSurfaceAdded = (second as HashMap<SurfaceHolder, Executor>).isEmpty()
            (second as HashMap<SurfaceHolder, Executor>)[listener] = executor
            if (newSurfaceAdded) {
                MainExecutors.mainThread().execute(ActiveStateRunnable(this, 1))
            } else {
                executor.execute(TaskRunnable(8, this, listener as StateListener))
            }
        }
    }

    /**
     * Only kind 10 keeps the disposable; every other kind ignores it.
     */
    override fun setDisposable(b: Disposable) {
        when (kind) {
            10 -> first = b
        }
    }

    /**
     * Kind 7 dismisses its options, kind 10 disposes the subscription saved by `setDisposable`
     * (which throws if none was saved), and other kinds do nothing.
     */
    override fun dismissOrDispose() {
        when (kind) {
            7 -> (first as BrowserOptions).dismiss()
            10 -> (first as Disposable).dispose()
            else -> return
        }
    }

    /**
     * True as soon as any known network has the INTERNET capability; false when there are no
     * networks or none qualifies.
     */
    override fun hasInternet(): Boolean {
        val manager = first as ConnectivityManager
        for (network in manager.allNetworks) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Only kind 0 has value equality. In native-only mode, the other object must be a proxy whose
     * handler is a TypeVariableHandler, and name, declaration and bounds must all match.
     * Otherwise, any TypeVariable with the same name and declaration is equal. Other kinds fall
     * back to identity.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                val declaration = first as GenericDeclaration
                val name = second as String
                if (TypeVariableSupport.nativeOnly) {
                    if (other == null || !Proxy.isProxyClass(other.javaClass)
                        || Proxy.getInvocationHandler(other) !is TypeVariableHandler
                    ) {
                        return false
                    }
                    val identity = (Proxy.getInvocationHandler(other) as TypeVariableHandler).typeVariable
                    if (name != identity.second as String || declaration != identity.first as GenericDeclaration
                        || (third as ImmutableSequence) != (identity.third as ImmutableSequence)
                    ) {
                        return false
                    }
                } else {
                    if (other !is TypeVariable<*>) {
                        return false
                    }
                    if (name != other.name || declaration != other.genericDeclaration) {
                        return false
                    }
                }
                return true
            }
            else -> {
                return super.equals(other)
            }
        }
    }

    /**
     * Removing the last listener queues ActiveStateRunnable(this, 0) on the main thread. Removing
     * a listener that was never added still triggers it if the map is empty.
     */
    override fun removeListener(listener: SurfaceHolder) {
        synchronized(second as HashMap<SurfaceHolder, Executor>) {
            (second as HashMap<SurfaceHolder, Executor>).remove(listener)
            if ((second as HashMap<SurfaceHolder, Executor>).isEmpty()) {
                MainExecutors.mainThread().execute(ActiveStateRunnable(this, 0))
            }
        }
    }

    /**
     * For each caption format, in order: allocate a track id, open a track of type 3 and require a
     * CEA-608 or CEA-708 MIME type (otherwise checkArgument throws). The format id is used, or the
     * generator's when it has none. The track's format is written under an MPEG-TS container type,
     * and the track is stored at the format's index in `second`.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val outputs = second as Array<ContentHelper?>
        for (i in outputs.indices) {
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val track = output.track(idGenerator.trackId, 3)
            val format = (first as List<*>)[i] as TrackFormat
            val mimeType = format.sampleMimeType
            Assertions.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: %s", mimeType
            )
            var id = format.id
            if (id == null) {
                idGenerator.checkInitialized()
                id = idGenerator.formatId as String
            }
            val builder = TrackFormatBuilder()
            builder.id = id
            builder.containerMimeType = MimeTypes.normalize("video/mp2t")
            builder.sampleMimeType = MimeTypes.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.roleFlags = format.roleFlags
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            Helpers.applyFormat(builder, track)
            outputs[i] = track
        }
    }

    /**
     * Kind 0 hashes declaration and name only, so type variables that `equals` treats as equal
     * always share a hash; other kinds use identity hashing.
     */
    override fun hashCode(): Int {
        return if (kind != 0) {
            super.hashCode()
        } else {
            (first as GenericDeclaration).hashCode() xor (second as String).hashCode()
        }
    }

    /**
     * `processImage` inserts at the front, so the last element is the oldest. Throws
     * NoSuchElementException on an empty deque. The lock in `second` is re-entrant, so calling
     * this from inside `processImage`'s block is allowed.
     */
    fun removeOldest(): Any? {
        return synchronized(second as Any) {
            (first as ArrayDeque<Any?>).removeLast()
        }
    }

    /**
     * Frames without capture-result info, or whose focus, exposure or white balance state has not
     * settled, are closed at once. Accepted frames go to the front of a deque capped at three; a
     * fourth evicts the oldest.
     */
    fun processImage(image: ImageProxy) {
        val info = image.getImageInfo()
        val imageInfo = if (info is CaptureResultImageInfo) {
            info.captureResult
        } else {
            null
        }
        // Only keep frames whose focus, exposure and white balance have settled.
        if (imageInfo == null
            || (imageInfo.getAfState() != FocusState.LOCKED_FOCUSED && imageInfo.getAfState() != FocusState.PASSIVE_FOCUSED)
            || (imageInfo.getAeState() != ExposureState.CONVERGED || imageInfo.getAwbState() != WhiteBalanceState.CONVERGED)
        ) {
            image.close()
            return
        }

        var oldestImage: Any? = null

        synchronized(second as Any) {
            if ((first as ArrayDeque<ImageProxy>).size >= 3) {
                oldestImage = removeOldest()
            }
            (first as ArrayDeque<ImageProxy>).addFirst(image)
        }

        // The evicted frame is closed only when a removal callback is set; otherwise it is only
        // dropped from the deque.
        if (third as RemovalCallback? != null && oldestImage != null) {
            (oldestImage as ImageProxy).close()
        }
    }

    /**
     * The main thread reads `third` directly. Other threads read the current map snapshot without
     * locking and get null if they never called `set`.
     */
    fun get(): Any? {
        val threadId = ComposableLambdas.currentThreadId()
        if (threadId == MainThread.id) {
            return third
        }
        val map = (first as AtomicReference<ThreadMap>).get()
        val index = map.find(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    fun getCallback(): Canvas {
        return (third as DrawScope).drawParams.canvas
    }

    /**
     * An attribute that references a resource is resolved through ColorLists first. Inline colors,
     * a zero id or a failed lookup fall back to the TypedArray itself.
     */
    fun getColorStateList(i: Int): ColorStateList? {
        if ((second as TypedArray).hasValue(i)) {
            val resourceId: Int = (second as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                val context: Context = first as Context
                val value = ColorLists.get(context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return (second as TypedArray).getColorStateList(i)
    }

    /**
     * Gives (0, 0, width, height) when the root width is non-zero and its unit is not 9, 2 or 3. A
     * missing height is derived from the viewBox ratio. Example: width 200, no height and a 100x50
     * viewBox give height 50 * 200 / 100 = 100. Any other case yields the (-1, -1, -1, -1) marker.
     */
    fun computeBoundsHelper(): MultiLeveledMatrixList {
        val imageData = first as SvgRoot
        val x: Length? = imageData.width
        val y: Length? = imageData.height
        if (x != null && !x.isZero()) {
            val xType: Int = x.unit
            if (xType != 9 && xType != 2 && xType != 3) {
                val xWidth: Float = x.floatValue()
                val yHeight = if (y != null) {
                    val yType: Int = y.unit
                    if (y.isZero() || yType == 9 || yType == 2 || yType == 3) {
                        return MultiLeveledMatrixList(
                            -1f,
                            -1f,
                            -1f,
                            -1f
                        )
                    }
                    y.floatValue()
                } else {
                    val mmll: MultiLeveledMatrixList? = (first as SvgRoot).viewBox
                    if (mmll != null) mmll.height * xWidth / mmll.width else xWidth
                }
                return MultiLeveledMatrixList(
                    0f,
                    0f,
                    xWidth,
                    yHeight
                )
            }
        }
        return MultiLeveledMatrixList(-1f, -1f, -1f, -1f)
    }

    /**
     * Resource references go through DrawableLookup; a missing attribute or zero id falls back to
     * the TypedArray's own drawable.
     */
    fun getDrawable(i: Int): Drawable? {
        if ((second as TypedArray).hasValue(i)) {
            val resourceId: Int = (second as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                return DrawableLookup.get(
                        first as Context, resourceId
                    )
            }
        }
        return (second as TypedArray).getDrawable(i)
    }

    /**
     * Drops the request key from the pending map under its lock, then cancels the scheduled future
     * without interrupting it if it is already running.
     */
    override fun onComplete(i_: Task) {
        val x = first as PendingRequests
        val key = second as String
        val future = third as ScheduledFuture<*>
        synchronized(x.pending) {
            x.pending.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Failure path by kind. Kind 7 only logs. Kind 9 launches a ConversationSuspendLambda. Kind 10
     * does nothing. Other kinds log the push failure and post a failed StatusEvent for the user.
     * The `!!` there throws if the event bus or user id is null.
     */
    override fun onError(e1: Throwable) {
        when (kind) {
            7 -> Log.e("ShowReactionsDialog", "error while deleting reaction: ${second as String}")
            9 -> {
                CoroutineLauncher.run(
                    ConversationSuspendLambda(
                        first as ConversationUser,
                        third as ConversationsViewModel,
                        second as String,
                    )
                )
            }
            10 -> {
            }
            else -> {
                Log.e("PushUtils", "Failed to register device with pushproxy", e1)
                val eventBus: EventBus = (first as PreferencesBinding).eventBus!!
                val user = second as ConversationUser
                val ang: Long = user.id!!
                eventBus.post(StatusEvent(false, ang, 1))
            }
        }
    }

    /**
     * Unlike `getDrawable`, there is no fallback: it returns null unless the attribute holds a
     * non-zero resource id. The lookup runs while holding the drawable manager's lock.
     */
    fun getThemeDrawable(i: Int): Drawable? {
        if ((second as TypedArray).hasValue(i)) {
            val resourceId: Int = (second as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = first as Context
                return synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * The TypedValue is created on first use and kept in `third`, so later calls reuse it. Returns
     * null for a zero resource id or a restricted context.
     */
    fun getFont(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if (third as TypedValue? == null) {
                third = TypedValue()
            }
            val context = first as Context
            val value = third as TypedValue
            if (!context.isRestricted) {
                return FontLoader.loadFont(context, resourceId, value, style, callback, true, false)
            }
        }
        return null
    }

    /**
     * Unregisters the callback registered by the kind-2 constructor; the platform throws if the
     * same callback is unregistered twice.
     */
    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(third as NetworkChangeCallback)
    }

    /**
     * Kind 0 prints as its type variable's name; other kinds use the default Object form.
     */
    override fun toString(): String {
        return if (kind != 0) super.toString() else second as String
    }

    fun getDuration(): Long {
        return (third as DrawScope).drawParams.size
    }

    /**
     * Resolves the candidate sizes in order of preference. A custom ordered list wins outright.
     * Otherwise candidates come from a configured list for the input format or from the camera,
     * sorted by area. Without a resolution selector, a filter based on target size and ratio runs;
     * with one, aspect-ratio groups and the selector's fallback rule are applied. Requires a
     * kind-19 holder.
     */
    fun getSupportedOutputSizes(config: UseCaseConfig): ArrayList<Size> {
        val cameraInfo = first as CameraInfo
        val outputConfig = config as ImageOutputConfig
        val customOrdered = outputConfig.retrieveOption(ImageOutputConfig.CUSTOM_ORDERED_RESOLUTIONS, null) as List<Size>?
        val customSizes = if (customOrdered != null) ArrayList<Size>(customOrdered) else null
        if (customSizes != null) {
            return customSizes
        }
        val selector = outputConfig.retrieveOption(ImageOutputConfig.RESOLUTION_SELECTOR, null) as ResolutionSelector?
        val formatResolutions = outputConfig.retrieveOption(ImageOutputConfig.SUPPORTED_RESOLUTIONS, null) as List<*>?
        val inputFormat = config.getInputFormat()
        var formatSizes: Array<Size>? = null
        if (formatResolutions != null) {
            // The first configured pair whose format equals the input format wins; if none
            // matches, the camera's own list is used.
            for (entry in formatResolutions) {
                val pair = entry as Pair<*, *>
                if ((pair.first as Int) == inputFormat) {
                    formatSizes = pair.second as Array<Size>
                    break
                }
            }
        }
        val configuredSizes: List<Size>? = if (formatSizes == null) null else Arrays.asList(*formatSizes)
        val candidates: List<Size> = configuredSizes ?: cameraInfo.getSupportedResolutions(inputFormat)
        val sortedSizes = ArrayList<Size>(candidates)
        Collections.sort(sortedSizes, SizeAreaComparator(true))
        if (sortedSizes.isEmpty()) {
            CameraLogger.warn(
                "SupportedOutputSizesCollector",
                "The retrieved supported resolutions from camera info internal is empty. Format is $inputFormat."
            )
        }
        if (selector == null) {
            val candidateHelper = third as ResolutionCandidates
            if (sortedSizes.isEmpty()) {
                return sortedSizes
            }
            val descending = ArrayList<Size>(sortedSizes)
            Collections.sort(descending, SizeAreaComparator(true))
            val filtered = ArrayList<Size>()
            var maxSize = outputConfig.retrieveOption(ImageOutputConfig.MAX_RESOLUTION, null) as Size?
            val largest = descending[0]
            // The maximum is capped by area at the largest available size. Example: a 4000x3000
            // maximum (12,000,000 pixels) with a 1920x1080 largest size (2,073,600 pixels) becomes
            // 1920x1080.
            if (maxSize != null) {
                val largestArea = SizeUtil.area(largest)
                val width = maxSize.width
                if (largestArea < maxSize.height * width) {
                    maxSize = largest
                }
            } else {
                maxSize = largest
            }
            var targetSize = candidateHelper.targetSize(outputConfig)
            var minSize = SizeUtil.DEFAULT_MIN_SIZE
            val minArea = SizeUtil.area(minSize)
            // The fallback minimum applies when even the maximum is below the default minimum
            // area. Otherwise, a target smaller than the default minimum becomes the minimum
            // itself.
            if (SizeUtil.area(maxSize) < minArea) {
                minSize = SizeUtil.FALLBACK_MIN_SIZE
            } else if (targetSize != null) {
                val width = targetSize.width
                if (targetSize.height * width < minArea) {
                    minSize = targetSize
                }
            }
            for (size in descending) {
                // Keeps sizes whose area lies between the minimum and maximum areas inclusive,
                // once each, still largest first.
                if (SizeUtil.area(size) <= maxSize.width * maxSize.height) {
                    val width = size.width
                    if (size.height * width >= SizeUtil.area(minSize) && !filtered.contains(size)) {
                        filtered.add(size)
                    }
                }
            }
            // Throws when the area window leaves nothing; the message lists both limits and the
            // full candidate list.
            if (filtered.isEmpty()) {
                throw IllegalArgumentException(
                    "All supported output sizes are filtered out according to current resolution selection settings. \nminSize = "
                            + minSize + "\nmaxSize = " + maxSize + "\ninitial size list: " + descending
                )
            }
            val aspectRatioOption = ImageOutputConfig.TARGET_ASPECT_RATIO
            val rational: Rational?
            if (outputConfig.containsOption(aspectRatioOption)) {
                rational = targetRatio(outputConfig.retrieveOption(aspectRatioOption) as Int, candidateHelper.isSensorLandscape)
            } else {
                val target = candidateHelper.targetSize(outputConfig)
                if (target != null) {
                    var match: Rational? = null
                    for (candidate in collectAspectRatios(filtered)) {
                        if (AspectRatios.matches(candidate, target)) {
                            match = candidate
                            break
                        }
                    }
                    rational = match ?: Rational(target.width, target.height)
                } else {
                    rational = null
                }
            }
            // The default resolution is only a fallback for ordering; it was not part of the
            // minimum-size choice above.
            if (targetSize == null) {
                targetSize = outputConfig.retrieveOption(ImageOutputConfig.DEFAULT_RESOLUTION, null) as Size?
            }
            val result = ArrayList<Size>()
            HashMap<Rational, MutableList<Size>>()
            // With no ratio, the filtered list is returned. With a target it is reordered from the
            // target size upwards and smaller sizes go last; without one it stays in descending
            // area order.
            if (rational == null) {
                result.addAll(filtered)
                if (targetSize != null) {
                    applyHigherFallback(result, targetSize, true)
                    return result
                }
            } else {
                // Each ratio group is reordered around the target. Groups are then sorted by
                // closeness to the requested ratio and concatenated, skipping sizes already added
                // from an earlier group they also matched.
                val grouped = groupSizesByAspectRatio(filtered)
                if (targetSize != null) {
                    for (key in grouped.keys) {
                        applyHigherFallback(grouped[key]!!, targetSize, true)
                    }
                }
                val ratios = ArrayList<Rational>(grouped.keys)
                Collections.sort(ratios, RatioDistanceComparator(rational, candidateHelper.fullFieldOfView as Rational?))
                for (ratio in ratios) {
                    for (size in grouped[ratio]!!) {
                        if (!result.contains(size)) {
                            result.add(size)
                        }
                    }
                }
            }
            return result
        }
        val maxResolution = outputConfig.retrieveOption(ImageOutputConfig.MAX_RESOLUTION, null) as Size?
        outputConfig.getTargetRotation(0)
        if (!(config.retrieveOption(UseCaseConfig.HIGH_RESOLUTION_DISABLED, false) as Boolean)) {
            config.getInputFormat()
        }
        CameraLogger.debug("SupportedOutputSizesCollector", "useCaseConfig = $config, candidateSizes = $sortedSizes")
        val resolutionSelector = outputConfig.retrieveOption(ImageOutputConfig.RESOLUTION_SELECTOR) as ResolutionSelector
        val fullFieldOfView = second as Rational?
        val grouped = groupSizesByAspectRatio(sortedSizes)
        // The sensor counts as landscape when no field-of-view ratio is known or its numerator is
        // at least its denominator; the standard ratio in that orientation is the preferred one.
        val landscape = fullFieldOfView == null || fullFieldOfView.numerator >= fullFieldOfView.denominator
        val preferred = targetRatio(0, landscape)
        val ratios = ArrayList<Rational>(grouped.keys)
        Collections.sort(ratios, RatioDistanceComparator(preferred, fullFieldOfView))
        val ordered = LinkedHashMap<Rational, MutableList<Size>>()
        for (ratio in ratios) {
            ordered[ratio] = grouped[ratio]!!
        }
        // The per-ratio lists are filtered in place, so the same lists seen through `ordered` lose
        // sizes above the maximum area.
        if (maxResolution != null) {
            val width = maxResolution.width
            val maxArea = maxResolution.height * width
            for (ratio in ordered.keys) {
                val sizes = ordered[ratio]!!
                val kept = ArrayList<Size>()
                for (size in sizes) {
                    if (SizeUtil.area(size) <= maxArea) {
                        kept.add(size)
                    }
                }
                sizes.clear()
                sizes.addAll(kept)
            }
        }
        val strategy = resolutionSelector.resolutionStrategy
        if (strategy != null) {
            for (ratio in ordered.keys) {
                val sizes = ordered[ratio]!!
                if (sizes.isEmpty()) {
                    continue
                }
                val fallbackRule = strategy.fallbackRule
                // HIGHEST_AVAILABLE leaves every group largest first; empty groups are also left
                // alone.
                if (strategy == ResolutionStrategy.HIGHEST_AVAILABLE) {
                    continue
                }
                val boundSize: Size = strategy.boundSize
                when (fallbackRule) {
                    // Rule 0 keeps the bound size only if the group contains it and empties the
                    // group otherwise. Rules 1 to 4 choose the upward or downward fallback, with
                    // or without keeping the sizes on the far side of the bound.
                    0 -> {
                        val contains = sizes.contains(boundSize)
                        sizes.clear()
                        if (contains) {
                            sizes.add(boundSize)
                        }
                    }
                    1 -> applyHigherFallback(sizes, boundSize, true)
                    2 -> applyHigherFallback(sizes, boundSize, false)
                    3 -> applyLowerFallback(sizes, boundSize, true)
                    4 -> applyLowerFallback(sizes, boundSize, false)
                }
            }
        }
        // Groups are flattened in ratio order, and a size present in several groups appears only
        // once, at its first position.
        val result = ArrayList<Size>()
        for (sizes in ordered.values) {
            for (size in sizes) {
                if (!result.contains(size)) {
                    result.add(size)
                }
            }
        }
        return result
    }

    /**
     * Maps the library name to the platform file name (on Android, "lib" + name + ".so") and
     * places it in the app's private "lib" directory. `getDir` creates that directory if it does
     * not exist.
     */
    fun libraryFile(context: Context): File {
        val name = System.mapLibraryName("pl_droidsonroids_gif")
        return File(context.getDir("lib", 0), name)
    }
}
