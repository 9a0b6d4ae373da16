/*
 * Binds views and registers callbacks for several unrelated modes, keeping every piece of state in
 * three untyped slots whose meaning is chosen by kind. Each constructor fills the slots for one
 * mode, and some also register a listener or schedule a timeout, so building the holder already
 * has side effects. As a future listener it expects primary to be a ReactionPanel: onSuccess
 * attaches a camera session and container to the panel, and onFailure runs a main-thread task,
 * shuts the session down according to its state and empties the panel. getSupportedLocales and
 * getOutputSizes2 cache their results inside the slots, and bind builds the mode 3 view binding
 * from a root view.
 */
package app.ui.binding

import app.animation.ValueBuffer
import app.camera.image.CameraSession
import app.collections.Attachment
import app.collections.CapacityUtil
import app.concurrent.FutureAdapter
import app.device.DeviceIdListener
import app.device.MenuItemsLambda
import app.device.ServerSheetContent
import app.dispatch3.TaskRunnable
import app.dispatch4.MapParcelCodec
import app.errors.IllegalEnumException
import app.flow.ConfigHolder
import app.futures.ImmediateFutures
import app.futures.OutcomeListener
import app.handlers.NetworkHandler
import app.handlers.Ticket
import app.locale.LocaleItem
import app.locale.LocaleList2
import app.quirks.QuirkRegistry
import app.reactions.ReactionPanel
import app.shared.AppUtils
import app.stream.StreamSession
import app.stream.WorkTagDao
import app.support.DeviceSizeInfo
import app.support.DispatchAdapter
import app.support.ResultCallback
import app.util.Exceptions
import android.content.Context
import android.graphics.drawable.Animatable
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.compose.ui.platform.ComposeView
import camera.RunnableTask
import camera.SchedulerHolder
import camera.TimeoutRunnable
import camera.ToStringHelper
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import parcel.ErrorConsumer
import ru.torvanex.pelrotra.mobile.R

/**
 * Holder with three untyped slots whose meaning depends on [kind].
 *
 * Modes:
 * - 3: reactions view binding
 * - 6: device id change listener registration
 * - 7: operation with a 2 second scheduled timeout
 * - 8, 13 and others: collection-backed state
 * - 9: cached output sizes of a stream configuration map
 * - 10: stream event callback registration
 */
class MultiHolder : androidx.viewbinding.ViewBinding, OutcomeListener<Void?> {

    @JvmField
    var primary: Any?

    @JvmField
    var tertiary: Any?

    @JvmField
    var secondary: Any?

    @JvmField
    val kind: Int

    /**
     * Every other constructor delegates here first and then overwrites slots, so a slot passed as
     * null may be filled in later; note that the tertiary argument comes before secondary.
     */
    constructor(
        primary: Any?,
        tertiary: Any?,
        secondary: Any?,
        mode: Int
    ) {
        kind = mode
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    // Modes 8, 13 and others: collection-backed state
    constructor(mode: Int) : this(null, null, null, mode) {
        // Mode 13 sets only secondary, which getSupportedLocales locks on, and leaves primary and
        // tertiary null so its first call rebuilds; mode 8 fills all three slots; any other mode
        // fills only primary.
        when (mode) {
            8 -> {
                this.primary = ValueBuffer(16)
                val emptyGroup = CapacityUtil.emptyGroup
                tertiary = Attachment()
                this.secondary = ErrorConsumer(1)
            }
            13 -> this.secondary = ErrorConsumer(1)
            else -> {
                val emptyGroup = CapacityUtil.emptyGroup
                this.primary = Attachment()
            }
        }
    }

    // Mode 9: output size cache
    constructor(map: StreamConfigurationMap, emptySize: ResultCallback) : this(
        ConfigHolder(22, map),
        emptySize,
        HashMap<Any, Any>(),
        9
    ) {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    // Mode 10: stream session callback
    constructor(streamSession: StreamSession) : this(null, null, streamSession, 10) {
        // The handler is stored in primary and the same instance is wrapped in MenuItemsLambda for
        // the registration below, so both refer to one handler.
        val mainHandler = Ticket.createHandler(null) as Handler
        this.primary = mainHandler
        // The callback receives this holder and is kept in tertiary, so the registered instance
        // stays reachable from the holder after registration.
        val streamCallback = WorkTagDao(this)
        this.tertiary = streamCallback
        streamSession.device.registerStreamEventCallback(
            MenuItemsLambda(2, mainHandler),
            streamCallback
        )
    }

    // Mode 7: timed operation
    constructor(operation: TaggedTask) : this(null, null, operation, 7) {
        // tertiary is set before the cast below, so it is already assigned even if the payload
        // turns out not to be a SchedulerHolder.
        this.tertiary = AtomicBoolean(false)
        val timeoutExecutor = operation.payload.let { it as SchedulerHolder }.executor
        // TimeoutRunnable(this, 0) runs once, 2000 ms after construction, on the payload's
        // executor; the ScheduledFuture it returns is kept in primary.
        this.primary = timeoutExecutor.schedule(
            TimeoutRunnable(this, 0),
            2000L,
            java.util.concurrent.TimeUnit.MILLISECONDS
        )
    }

    // Mode 6: device id listener
    constructor(sheetContent: ServerSheetContent, context: Context) : this(
        java.lang.ref.WeakReference(context),
        null,
        sheetContent,
        6
    ) {
        // The context reached this holder only through a WeakReference in primary, while the
        // listener is held strongly in tertiary.
        val locationListener = DeviceIdListener(this)
        this.tertiary = locationListener
        // The handler is built from the sheet's deviceConfig with a null second argument and may
        // itself be null; it is passed to the registration wrapped in MenuItemsLambda.
        var resolvedScope: NetworkHandler? =
            sheetContent.networkFactory.create(sheetContent.deviceConfig, null)
        context.registerDeviceIdChangeListener(
            MenuItemsLambda(0, resolvedScope),
            locationListener
        )
    }

    /**
     * Kind 2 treats primary as a RelativeLayout and every other kind as a LinearLayout, which is
     * what bind stores for kind 3; a kind whose primary is not a layout throws here.
     */
    public override fun getRoot(): View {
        return when (this.kind) {
            2 -> this.primary as RelativeLayout
            1, 0 -> this.primary as LinearLayout
            else -> this.primary as LinearLayout
        }
    }

    /**
     * The throwable is not inspected: every failure takes the same cleanup path, first running the
     * panel task, then shutting the session down, then clearing the panel's state.
     */
    override fun onFailure(t: Throwable) {
        val state = this.primary as ReactionPanel
        val safeState = RunnableTask(12, state)

        // The task must finish before the cleanup below continues; on the main thread it runs
        // inline, and otherwise it is posted to the main looper while the caller blocks on a latch
        // handed to TaskRunnable.
        if (Exceptions.isMainThread()) {
            safeState.run()
        } else {
            val latch = java.util.concurrent.CountDownLatch(1)
            // Handler.post returns false when the main looper is exiting, and checkState then
            // fails with the given message instead of waiting on a latch that would never be
            // counted down.
            AppUtils.checkState(
                Handler(Looper.getMainLooper()).post(TaskRunnable(11, safeState, latch)),
                "Unable to post to main thread"
            )
            try {
                // The caller waits at most 30000 ms: a timeout becomes IllegalStateException, and
                // an interrupt is rethrown wrapped in IllegalEnumException with code 7.
                if (!latch.await(30000L, java.util.concurrent.TimeUnit.MILLISECONDS)) {
                    throw IllegalStateException("Timeout to wait main thread execution")
                }
            } catch (e2: InterruptedException) {
                throw IllegalEnumException(7, e2)
            }
        }

        // Without a session there is nothing to shut down, so an already completed future is used.
        val handle = state.session as CameraSession?
        val shutdownFuture = if (handle != null) {
            // Under the session lock, any queued messages tagged "retry_token" are removed first,
            // so no retry runs while the state is being changed.
            synchronized(handle.lock) {
                handle.handler.removeCallbacksAndMessages("retry_token")
                // State 0 is marked 5 and completes at once; state 1 throws; state 2 or 3 is
                // marked 5, releases the camera and submits a new shutdown future; any other state
                // returns the shutdown future already stored on the session.
                val state = ToStringHelper.stateOf(handle.state)
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2 || state == 3) {
                            handle.state = 5
                            CameraSession.release(handle.camera)
                            handle.shutdownFuture = FutureAdapter.submitShutdown(DispatchAdapter(14, handle))
                        }
                        handle.shutdownFuture
                    } else {
                        throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                    }
                } else {
                    handle.state = 5
                    ImmediateFutures.completedVoid
                }
            }
        } else {
            ImmediateFutures.completedVoid
        }

        // The panel's task, shutdown future and pending collections are reset together under its
        // lock, so other holders of that lock never see a partly cleared panel.
        synchronized(state.lock) {
            state.task = null
            state.shutdownFuture = shutdownFuture
            (state.pendingMap as HashMap<*, *>).clear()
            (state.pendingSet as HashSet<*>).clear()
        }
        // Unlike the fields above, session and container are cleared outside the lock, undoing
        // what onSuccess set.
        state.session = null
        state.container = null
    }

    /**
     * Success reads the session from tertiary and the Context from secondary, and stores a new
     * emoji page view built from that context as the panel's container.
     */
    override fun onSuccess(v: Void?) {
        val locale = this.primary as ReactionPanel
        locale.session = this.tertiary as CameraSession
        locale.container = EmojiPageView.createView(this.secondary as Context)
    }

    /**
     * Returns the default locale list, rebuilt only when the default list instance changes.
     *
     * @return The [LocaleList2] built from the default locales.
     */
    public fun getSupportedLocales(): LocaleList2 {
        // The cache holds the last default LocaleList in primary and the built result in tertiary,
        // and secondary is the lock that keeps the two consistent across threads.
        val b = LocaleList.getDefault()
        return synchronized(this@MultiHolder.secondary as ErrorConsumer) {
            // The check compares identity with !==, so a new default instance with equal contents
            // still triggers a rebuild, while repeated calls with the same instance return the
            // cached object.
            if (this@MultiHolder.tertiary == null || b !== this@MultiHolder.primary) {
                val size = b.size()
                val arrayList = ArrayList<LocaleItem>(size)
                // One LocaleItem is made per entry in the platform's order; an empty default list
                // yields an empty LocaleList2 that is cached like any other.
                for (i in 0 until size) {
                    arrayList.add(LocaleItem(b.get(i)))
                }
                this@MultiHolder.primary = b
                val b1 = LocaleList2(arrayList)
                this@MultiHolder.tertiary = b1
                b1
            } else {
                this@MultiHolder.tertiary as LocaleList2
            }
        }
    }

    /**
     * Returns a copy of the output sizes for [format], with device-specific extra sizes added
     * and problematic sizes removed; results are cached per format.
     */
    public fun getOutputSizes2(format: Int): Array<Size>? {
        // secondary maps each format to its corrected sizes, and cache hits are cloned so callers
        // cannot change the cached array.
        val cache = this.secondary as HashMap<Int, Array<Size>?>
        if (cache.containsKey(format)) {
            return if (cache.get(format) == null) null else cache.get(format)!!.clone()
        }

        var outputSizes: Array<Size>? = null
        try {
            // Any throwable from the platform query is logged and treated as if no sizes were
            // returned.
            outputSizes = ((this.primary as ConfigHolder).configMap as StreamConfigurationMap).getOutputSizes(format)
        } catch (throwable: Throwable) {
            MapParcelCodec.logWarningThrowable(
                "StreamConfigurationMapCompat",
                "Failed to get output sizes for $format",
                throwable
            )
        }

        // A null or empty result is returned without being cached, so the next call for the same
        // format queries the map again.
        if (outputSizes == null || outputSizes.size == 0) {
            MapParcelCodec.logWarning(
                "StreamConfigurationMapCompat",
                "Retrieved output sizes array is null or empty for format $format"
            )
            return outputSizes
        }

        // tertiary is the corrector; extra sizes are only considered when its extraSizeQuirk is
        // present, and then only for format 34 on the single brand and model matched below, while
        // every other case adds nothing.
        val corrector = this.tertiary as ResultCallback
        val outputSizesList = ArrayList<Size>(Arrays.asList(*outputSizes))
        if ((corrector.extraSizeQuirk as ExtraSupportedOutputSizeQuirk?) != null) {
            val extraSizes: Array<Size> =
                if (format == 34 && "motorola".equals(Build.BRAND, ignoreCase = true) &&
                    "moto e5 play".equals(Build.MODEL, ignoreCase = true)
                ) {
                    arrayOf(Size(1440, 1080), Size(960, 720))
                } else {
                    arrayOf()
                }
            if (extraSizes.size > 0) {
                outputSizesList.addAll(Arrays.asList(*extraSizes))
            }
        }

        // With no ExcludedSupportedSizesQuirk in the registry nothing is excluded; otherwise the
        // first device branch that matches decides the list, and inside it the camera id and
        // format pick the sizes, with an empty list when neither matches.
        val sizeInfo = corrector.sizeInfo as DeviceSizeInfo
        val excludedSizesList: List<Size>
        if ((QuirkRegistry.quirks.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?) == null) {
            excludedSizesList = ArrayList()
        } else {
            val cameraId = sizeInfo.cameraId
            val brand = Build.BRAND
            if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                val sizes = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    sizes.add(Size(4160, 3120))
                    sizes.add(Size(4000, 3000))
                }
                excludedSizesList = sizes
            } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                val sizes = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    sizes.add(Size(4160, 3120))
                    sizes.add(Size(4000, 3000))
                }
                excludedSizesList = sizes
            } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                val sizes = ArrayList<Size>()
                if (cameraId == "0" && (format == 34 || format == 35)) {
                    sizes.add(Size(720, 720))
                    sizes.add(Size(400, 400))
                }
                excludedSizesList = sizes
            } else if (ExcludedSupportedSizesQuirk.e()) {
                val sizes = ArrayList<Size>()
                // In this branch camera "0" with format 34 excludes eight sizes and with format 35
                // seven, camera "1" with format 34 or 35 excludes seven, and any other combination
                // excludes none.
                if (cameraId == "0") {
                    if (format != 34) {
                        if (format == 35) {
                            sizes.add(Size(4128, 2322))
                            sizes.add(Size(3088, 3088))
                            sizes.add(Size(3264, 2448))
                            sizes.add(Size(3264, 1836))
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    } else {
                        sizes.add(Size(4128, 3096))
                        sizes.add(Size(4128, 2322))
                        sizes.add(Size(3088, 3088))
                        sizes.add(Size(3264, 2448))
                        sizes.add(Size(3264, 1836))
                        sizes.add(Size(2048, 1536))
                        sizes.add(Size(2048, 1152))
                        sizes.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    sizes.add(Size(3264, 2448))
                    sizes.add(Size(3264, 1836))
                    sizes.add(Size(2448, 2448))
                    sizes.add(Size(1920, 1920))
                    sizes.add(Size(2048, 1536))
                    sizes.add(Size(2048, 1152))
                    sizes.add(Size(1920, 1080))
                }
                excludedSizesList = sizes
            } else if (ExcludedSupportedSizesQuirk.d()) {
                val sizes = ArrayList<Size>()
                if (cameraId == "0") {
                    if (format != 34) {
                        if (format == 35) {
                            sizes.add(Size(2048, 1536))
                            sizes.add(Size(2048, 1152))
                            sizes.add(Size(1920, 1080))
                        }
                    } else {
                        sizes.add(Size(4128, 3096))
                        sizes.add(Size(4128, 2322))
                        sizes.add(Size(3088, 3088))
                        sizes.add(Size(3264, 2448))
                        sizes.add(Size(3264, 1836))
                        sizes.add(Size(2048, 1536))
                        sizes.add(Size(2048, 1152))
                        sizes.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    sizes.add(Size(2576, 1932))
                    sizes.add(Size(2560, 1440))
                    sizes.add(Size(1920, 1920))
                    sizes.add(Size(2048, 1536))
                    sizes.add(Size(2048, 1152))
                    sizes.add(Size(1920, 1080))
                }
                excludedSizesList = sizes
            } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                if (ExcludedSupportedSizesQuirk.c()) {
                    val sizes = ArrayList<Size>()
                    excludedSizesList = sizes
                    if (format == 35) {
                        sizes.add(Size(3840, 2160))
                        sizes.add(Size(3264, 2448))
                        sizes.add(Size(3200, 2400))
                        sizes.add(Size(2688, 1512))
                        sizes.add(Size(2592, 1944))
                        sizes.add(Size(2592, 1940))
                        sizes.add(Size(1920, 1440))
                    }
                } else if (ExcludedSupportedSizesQuirk.b()) {
                    val sizes = ArrayList<Size>()
                    excludedSizesList = sizes
                    if (format == 35) {
                        sizes.add(Size(4032, 3024))
                        sizes.add(Size(4000, 3000))
                        sizes.add(Size(3264, 2448))
                        sizes.add(Size(3200, 2400))
                        sizes.add(Size(3024, 3024))
                        sizes.add(Size(2976, 2976))
                        sizes.add(Size(2448, 2448))
                    }
                } else {
                    // When neither c() nor b() holds, a warning is logged and nothing is excluded.
                    MapParcelCodec.logWarning(
                        "ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device."
                    )
                    excludedSizesList = Collections.emptyList()
                }
            } else {
                val sizes = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    sizes.add(Size(9280, 6944))
                }
                excludedSizesList = sizes
            }
        }

        if (!excludedSizesList.isEmpty()) {
            // removeAll relies on Size.equals, which compares width and height, so every listed
            // occurrence of an excluded size is removed.
            outputSizesList.removeAll(excludedSizesList)
        }
        // An emptied list is only logged: the empty array is still cached and returned, unlike the
        // empty platform result above.
        if (outputSizesList.isEmpty()) {
            MapParcelCodec.logWarning(
                "OutputSizesCorrector",
                "Sizes array becomes empty after excluding problematic output sizes."
            )
        }

        // For example, if the map gives ten sizes for format 35 and three are excluded, seven are
        // cached and the caller gets a copy; the next call for format 35 returns another copy of
        // those seven without querying the map.
        val arr = outputSizesList.toArray(arrayOfNulls<Size>(0)).let { it } as Array<Size>
        cache.put(format, arr)
        return arr.clone()
    }

    /**
     * primary is the container whose visibility is set and secondary is the image inside it; on 0
     * (View.VISIBLE) the image's drawable is cleared, and any other value stops the current
     * drawable, which must then be Animatable.
     */
    fun setPlaceholderVisible(visibility: Int) {
        val view = this.secondary as ImageView
        (this.primary as ViewGroup).visibility = visibility
        if (visibility == 0) {
            EmojiPageView.setDrawable(view, null)
            return
        }
        val drawable = view.drawable as Animatable
        drawable.stop()
    }

    public companion object {
        @JvmStatic
        public fun bind(view: View): MultiHolder {
            var id = R.id.reactions_emoji_horizontal_scroller
            val horizontalScroller =
                AppUtils.findChildViewById(view, R.id.reactions_emoji_horizontal_scroller) as HorizontalScrollView?
            if (horizontalScroller != null) {
                id = R.id.reactions_emoji_wrapper
                val reactionsEmojiWrapper =
                    AppUtils.findChildViewById(view, R.id.reactions_emoji_wrapper) as LinearLayout?
                if (reactionsEmojiWrapper != null) {
                    id = R.id.thread_button
                    val threadButton =
                        AppUtils.findChildViewById(view, R.id.thread_button) as ComposeView?
                    if (threadButton != null) {
                        return MultiHolder(
                            view as LinearLayout,
                            reactionsEmojiWrapper,
                            threadButton,
                            3
                        )
                    }
                }
            }
            // For example, if the scroller is found but the wrapper is missing, id is still
            // reactions_emoji_wrapper and the message names that resource.
            val name = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
    }
}
