/*
 * Adapts one object to many callback interfaces: kind chooses the branch in the shared methods
 * onResult, onError, onSuccess, onFailure, apply and onSubscribe, and target holds the object each
 * branch casts to. The secondary constructors set both, the Byte overload deriving target from
 * kind (a pointer map for 9, an observer for 13), the Quirks overload fixing kind 0 and the Int
 * overload fixing kind 10 over a counter array. Single-role methods ignore kind and only cast
 * target, so an instance works only through methods whose expected target type matches what it was
 * built with; any other call fails with ClassCastException. Network results are posted to state
 * holders with postValue, and onError covers the kinds of onResult plus kind 26.
 */
package app.support

import android.app.NotificationManager
import android.content.res.Resources
import android.media.Image
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk

import androidx.recyclerview.widget.RecyclerView.LayoutParams
import app.animation.CalendarDataSource
import app.click.ListHolder as CalendarHolder
import app.animation.Subscriber
import app.camera.ImagePlane
import app.camera.SimpleCloseable
import app.camera.quirks.Quirks
import app.camera.quirks.DeviceQuirkList
import app.chat.presenter.CapabilitiesState
import app.chat.presenter.CapabilityDisposables
import app.chat.presenter.ConversationViewModel
import app.chat.presenter.EventAction
import app.checks.Requirements
import app.collections.SiteEntry
import app.compose.runtime.ComposeState
import app.compose.runtime.ComposeStates
import app.compose.runtime.MutableComposeState
import app.coroutines.CoroutineState
import app.dialogs.ContextHolder
import app.emoji.ConstantState
import app.emoji.EmojiLoadCallback
import app.emoji.compat.EmojiProvider
import app.errors.IllegalEnumException
import app.filebrowser.ReadFilesystemOperation
import app.filebrowser.ScreenContentLambda2
import app.filebrowser.model.ReadResult
import app.flow.MutableStateFlow
import app.flow.StateFlows
import app.futures.FutureListener
import app.geojson.GeoFeature
import app.geometry.GeoPoint
import app.geometry.GeometryGroup
import app.geometry.GeometryInput
import app.geometry.GeometryRing
import app.geometry.PointSeries
import app.http.WebUrl
import app.http.parse.WebUrlBuilder
import app.layout.PositionCalculator
import app.input.pointer.MediaResource
import app.input.pointer.ResultCallback
import app.util.TaggedRunnable
import app.qrcode.ScanCallback
import app.rx.StreamObserver
import app.rx.ValueHandler
import app.rx.disposables.Disposable
import app.rx.functions.Mapper
import app.chat.presenter.ConversationViewModel as ApiClient
import app.chat.presenter.MailAttachment.ERROR as ConversationError
import app.chat.presenter.ConversationState as ConversationResult
import app.snackbar.Snackbars
import app.core2.PendingTask
import app.translate.LanguageError
import app.translate.LanguageHolder
import app.translate.LanguageResult
import app.ui.compose.CallStateSnapshot
import app.ui.compose.MailAttachmentItem
import app.input.pointer.ScreenContentLambda
import app.ui4.ActionListener
import app.units.VelocityValues
import app.units.pack.VelocityPacking
import app.compat2.AppUtils
import app.util2.LeaveRoomObserver
import app.velocity.VelocityTracker
import app.viewer.FinishListener
import app.webdav.PropFindRequest
import app.webdav.RemoteResource
import app.webdav.errors.DavException
import app.webdav.props.DavPropertySets

import com.blikoon.qrcodescanner.QrCodeActivity

import java.io.IOException
import java.nio.ByteBuffer

import ru.pelrotra.talk.filebrowser.models.BrowserFile
import ru.pelrotra.talk.fullscreenfile.FullScreenMediaActivity
import ru.pelrotra.talk.models.domain.ConversationModel
import ru.pelrotra.talk.models.json.capabilities.SpreedCapability
import ru.pelrotra.talk.models.json.generic.GenericOverall
import ru.pelrotra.talk.receivers.DismissRecordingAvailableReceiver
import ru.pelrotra.talk.receivers.ShareRecordingToChatReceiver
import ru.torvanex.pelrotra.mobile.MainActivity
import ru.torvanex.pelrotra.mobile.R

// Shared callback object; [kind] selects which role it plays and what [target] holds.
class MultiRoleDelegate(val kind: Int, var target: Any?) : Subscriber, CalendarDataSource, ValueHandler, ActionListener, Mapper,
    com.github.filosganga.geogson.jts.i_2, com.github.filosganga.geogson.jts.j_2, ImagePlane, FutureListener,
    FinishListener, StreamObserver, ScanCallback {

    /**
     * The Byte argument serves only to select this overload; kind 9 gets the empty pointer map
     * buildSnapshot needs, 13 the LeaveRoomObserver clampVelocity needs, 2 keeps target null, and
     * any other kind gets the ExtraCroppingQuirk entry from DeviceQuirkList.
     */
    constructor(i: Int, b: Byte) : this(i, null) {
        when (i) {
            2 -> {}
            9 -> {
                val entries = SiteEntry<ScreenContentLambda>(null)
                target = entries
            }
            13 -> {
                val observer = LeaveRoomObserver()
                target = observer
            }
            23 -> {
                val utils = AppUtils(11)
                target = utils
            }
            else -> {
                val quirk = DeviceQuirkList.quirks.get(ExtraCroppingQuirk::class.java)
                target = quirk
            }
        }
    }

    constructor(y: Quirks) : this(
        0,
        y.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
    )

    /**
     * Kind 10 over a state flow of a zero-filled IntArray of size i, which incrementTables then
     * counts per index; i = 3 starts as [0,0,0].
     */
    constructor(i: Int) : this(
        10,
        StateFlows.create(IntArray(i))
    )

    private fun init() {}

    private fun clearState() {}

    private fun logFailure(e: Throwable) {}

    private fun handleData(d: Disposable) {}

    private fun onStop() {}

    private fun onPause() {}

    private fun onResume() {}

    /**
     * getAvailableWidth, getChildAt and getPaddingStart all cast target to a_2, so the instance
     * must have been built with one as target.
     */
    override fun getAvailableWidth(): Int {
        val layoutManager = target as androidx.recyclerview.widget.a_2
        return layoutManager.n0 - layoutManager.paddingRight
    }

    /**
     * Only kind 21 reacts to failure, closing its SimpleCloseable; onSuccess for kind 21 does
     * nothing with it, so this class closes it only here.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            21 -> {
                val closeable = (target as SimpleCloseable)
                closeable.close()
            }
            else -> {}
        }
    }

    override fun getChildAt(i: Int): View {
        return (target as androidx.recyclerview.widget.a_2).I(i)
    }

    /**
     * The view's layoutParams must be RecyclerView.LayoutParams or the cast throws; the right
     * margin is added to R of the view, while getViewStartMargin subtracts the left margin from O.
     */
    override fun getViewEndMargin(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return androidx.recyclerview.widget.a_2.R(view) + layoutParams.rightMargin
    }

    /**
     * Each kind acts on its own target type, and onError handles the same kinds, so a new kind
     * needs a branch in both; every unlisted kind is treated as a room fetch with an ApiClient
     * target.
     */
    override fun onResult(o: Any) {
        when (kind) {
            6 -> {
                val capability = o as SpreedCapability
                val conversationViewModel = target as ConversationViewModel
                conversationViewModel.capabilitiesState.postValue(CapabilitiesState(capability))
            }
            7 -> {
                o as GenericOverall
                val dismissRecordingAvailableReceiver = target as DismissRecordingAvailableReceiver
                // notificationId must be set by now; !! throws NullPointerException otherwise,
                // before the notification is cancelled.
                val notificationId: Int = dismissRecordingAvailableReceiver.notificationId!!
                val systemService = dismissRecordingAvailableReceiver.context.getSystemService("notification")
                (systemService as NotificationManager).cancel(notificationId)
            }
            8 -> {
                o as GenericOverall
                val shareRecordingToChatReceiver = target as ShareRecordingToChatReceiver
                val notificationId: Int = shareRecordingToChatReceiver.notificationId!!
                val systemService = shareRecordingToChatReceiver.context.getSystemService("notification")
                (systemService as NotificationManager).cancel(notificationId)
                Snackbars.make(View(shareRecordingToChatReceiver.context), shareRecordingToChatReceiver.context.resources.getString(R.string.nc_all_ok_operation), 0)
                    .show()
            }
            12 -> {
                val langs = o as List<*>
                val languageHolder = target as LanguageHolder
                languageHolder.languagesState.postValue(LanguageResult(langs))
                Log.d(LanguageHolder.TAG, "Languages retrieved: $langs")
            }
            else -> {
                val model = o as ConversationModel
                val apiClient = target as ApiClient
                apiClient.roomState.postValue(ConversationResult(model))
            }
        }
    }

    /**
     * Requires a kind-9 instance: target is the memory of each pointer's previous state keyed by
     * id, and e.target supplies the current items.
     */
    fun buildSnapshot(e: ResultCallback, v: PositionCalculator): MediaResource {
        val siteEntryQ = target as SiteEntry<ScreenContentLambda>
        val list = e.target as List<MailAttachmentItem>
        val siteEntryK = SiteEntry<CallStateSnapshot>(list.size)
        for (i in list) {
            val file = i.id
            val seeking = siteEntryQ.get(file)
            // With a remembered entry, its uptime, down flag and position, converted from screen
            // to local coordinates by v, fill the previous fields, so pointer 1 seen down at
            // uptime 100 and now at 116 gets previous uptime 100; a pointer without an entry gets
            // its current uptime and position as previous, with down false.
            val resultSnapshot = if (seeking != null)
                CallStateSnapshot(
                    file,
                    i.uptime,
                    i.position,
                    i.down,
                    i.pressure,
                    seeking.uptime,
                    v.screenToLocal(seeking.positionOnScreen),
                    seeking.down,
                    i.type,
                    i.historical,
                    i.scrollDelta,
                    i.originalEventPosition
                )
            else
                CallStateSnapshot(
                    file, i.uptime, i.position, i.down, i.pressure, i.uptime, i.position, false, i.type, i.historical, i.scrollDelta, i.originalEventPosition
                )
            siteEntryK.put(file, resultSnapshot)
            // Only pointers that are still down are remembered for the next event.
            if (i.down)
                siteEntryQ.put(file, ScreenContentLambda(i.uptime, i.positionOnScreen, i.down))
            else
                siteEntryQ.remove(file)
        }
        // The snapshot map goes out with e itself, while the memory in target carries over between
        // calls, so events must arrive in order for the previous values to be right.
        return MediaResource(siteEntryK, e)
    }

    fun applySplashTheme(theme: Resources.Theme, value: TypedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            // A resource id of 0 means the attribute resolved to no resource, so the theme is left
            // as it is.
            if (value.resourceId != 0) {
                (target as MainActivity).setTheme(value.resourceId)
            }
        }
    }

    /**
     * Kind 21 ignores the result, kind 22 runs its PendingTask, and every other kind lists a
     * remote directory from a ReadFilesystemOperation, with a ContextHolder as target.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            21 -> {
                (result as Void?)
            }
            22 -> {
                (result as Void?)
                (target as PendingTask).run()
            }
            else -> {
                val op = result as ReadFilesystemOperation
                val context = target as ContextHolder

                val dirPath = op.basePath
                val readResult = ReadResult()
                val files: MutableList<RemoteResource> = ArrayList()

                // Dir itself
                val selfHolder = arrayOfNulls<RemoteResource>(1)
                try {
                    val httpClient = op.httpClient
                    val url = op.url
                    var location: WebUrl? = null
                    try {
                        val builder = WebUrlBuilder(1)
                        builder.parse(null, url)
                        location = builder.build()
                    } catch (e: IllegalArgumentException) {
                    }
                    // The listener is given readResult, files and selfHolder to fill; IOException
                    // and DavException are only logged, after which whatever was gathered is used.
                    PropFindRequest(httpClient, location!!)
                        .execute(
                            0,
                            DavPropertySets.defaultSet(),
                            ScreenContentLambda2(readResult, files, selfHolder, 0)
                        )
                } catch (e: IOException) {
                    Log.w("ReadFilesystemOperation", "Error reading remote path")
                } catch (pe: DavException) {
                    Log.w("ReadFilesystemOperation", "Error reading remote path")
                }

                val fileList: MutableList<BrowserFile> = ArrayList(1 + files.size)

                // Add self
                val selfApi = selfHolder[0] ?: return
                // Names are href paths with the base path cut off, so each path must start with
                // dirPath: base /base and href /base/docs/a.txt give /docs/a.txt, and a path
                // shorter than dirPath throws StringIndexOutOfBoundsException.
                val prefix = selfApi.href.path.substring(dirPath.length)
                fileList.add(BrowserFile.fromResource(selfApi, prefix))

                // Add children
                for (fa in files) {
                    val name = fa.href.path.substring(dirPath.length)
                    fileList.add(BrowserFile.fromResource(fa, name))
                }

                readResult.files = fileList

                if (fileList.isNotEmpty()) {
                    // The list reaches the UI thread through a Handler on the host context's main
                    // looper; hostContext must be non-null here.
                    val mainHandler: Handler = Handler(context.hostContext!!.mainLooper)
                    mainHandler.post(TaggedRunnable(15, fileList, context))
                }
            }
        }
    }

    override fun apply(o: Any): Any {
        return when (kind) {
            14 -> {
                val info = o as GeometryInput
                val adapter = target as com.github.filosganga.geogson.jts.b_2
                adapter.c(info)
            }
            15 -> {
                val info = o as GeometryRing
                val adapter = target as com.github.filosganga.geogson.jts.b_2
                adapter.e(info)
            }
            else -> {
                val info = o as GeoFeature
                val adapter = target as com.github.filosganga.geogson.jts.b_2
                adapter.g(info)
            }
        }
    }

    /**
     * The three plane getters read an android.media.Image.Plane target, which Android permits only
     * while its Image is still open.
     */
    override fun getBuffer2(): ByteBuffer = (target as Image.Plane).buffer

    /**
     * Kind 6 keeps the subscription in the shared CapabilityDisposables.disposables collection,
     * where code beyond this object can reach it; other kinds drop it.
     */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            6 -> {
                CapabilityDisposables.disposables.add(d)
            }
            else -> {}
        }
    }

    override fun reset() {
        when (kind) {
            else -> {}
        }
    }

    override fun getRowStride2(): Int {
        return (target as Image.Plane).rowStride
    }

    /**
     * The four range callbacks pass both ints unchanged to the CalendarHolder's adapter.
     */
    override fun insertRange(i: Int, i1: Int) {
        val calendarHolder = target as CalendarHolder
        calendarHolder.adapter.notifyRangeInserted(i, i1)
    }

    override fun removeRange(i: Int, i1: Int) {
        val calendarHolder = target as CalendarHolder
        calendarHolder.adapter.notifyRangeRemoved(i, i1)
    }

    override fun stopScanning() {
        val qrCodeActivity = target as QrCodeActivity
        qrCodeActivity.s?.stop()
    }

    override fun moveRange(i: Int, i1: Int) {
        val calendarHolder = target as CalendarHolder
        calendarHolder.adapter.notifyMoved(i, i1)
    }

    override fun getPixelStride2(): Int {
        return (target as Image.Plane).pixelStride
    }

    override fun changeRange(i: Int, i1: Int, o: Any?) {
        val calendarHolder = target as CalendarHolder
        calendarHolder.adapter.notifyRangeChanged(i, i1, o)
    }

    /**
     * Requires a kind-13 instance, whose LeaveRoomObserver holds one VelocityTracker per axis in
     * target and secondary. Both halves of the packed maximumVelocity must exceed 0f; zero,
     * negative or NaN in either fails the check and throwIllegalArgument is called. With 8000f on
     * both axes, each tracker's calculate gets 8000f and the two results are packed back into one
     * Long.
     */
    fun clampVelocity(maximumVelocity: Long): Long {
        val observer = target as LeaveRoomObserver
        if (!(VelocityValues.getX(maximumVelocity) > 0f && VelocityValues.getY(maximumVelocity) > 0f)) {
            Requirements.throwIllegalArgument(
                "maximumVelocity should be a positive value. You specified=" + VelocityValues.describe(
                    maximumVelocity
                )
            )
        }
        return VelocityPacking.pack(
            (observer.target as VelocityTracker).calculate(VelocityValues.getX(maximumVelocity)),
            (observer.secondary as VelocityTracker).calculate(VelocityValues.getY(maximumVelocity))
        )
    }

    suspend fun emit(value: CoroutineState) {
        val x0 = target as MutableStateFlow
        x0.collect(value)
        throw IllegalEnumException(13)
    }

    fun fetchTask(): ComposeState {
        val emojiProvider = EmojiProvider.get()
        // A load state of 1 returns a fixed true state with no callback; otherwise the false
        // mutable state returned is the same object handed, with this delegate, to the
        // EmojiLoadCallback registered on the provider.
        if (emojiProvider.getLoadState() == 1) {
            return ConstantState(true)
        }
        val state: MutableComposeState = ComposeStates.mutableStateOf(false)
        emojiProvider.registerInitCallback(EmojiLoadCallback(state, this))
        return state
    }

    /**
     * o and p read a PointSeries target: o counts its coordinates and p builds a point for index i
     * through the series' factory, so i must lie in 0 until o(); t and z need a GeometryGroup
     * target instead, so one instance serves only one of these pairs.
     */
    override fun o(): Int {
        return (target as PointSeries).coordinates.values.size
    }

    /**
     * Mirrors onResult: kinds 7, 8 and 26 only log, while 6, 12 and unlisted kinds post an error
     * state to the holder the success path fills; the room branch logs without the throwable.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            6 -> {
                Log.e(ConversationViewModel.TAG, "Error when fetching spreed capabilities", e)
                val conversationViewModel = target as ConversationViewModel
                conversationViewModel.capabilitiesState.postValue(EventAction.ERROR)
            }
            7 -> {
                Log.e("DismissRecordingAvailableReceiver", "Failed to send dismiss for recording available", e)
            }
            8 -> {
                Log.e("ShareRecordingToChatReceiver", "Failed to share recording to chat request", e)
            }
            12 -> {
                val languageHolder = target as LanguageHolder
                languageHolder.languagesState.postValue(LanguageError)
                Log.e(LanguageHolder.TAG, "Error while retrieving languages: $e")
            }
            26 -> {
                Log.e("PreviewMsgViewHolder", "Error reading file information", e)
            }
            else -> {
                Log.e(ApiClient.TAG, "Error when fetching room")
                val apiClient = target as ApiClient
                apiClient.roomState.postValue(ConversationError)
            }
        }
    }

    override fun p(i: Int): GeoPoint {
        val series = target as PointSeries
        return series.factory.createPoint(series.coordinates.values[i])
    }

    override fun onFinish() {
        (target as FullScreenMediaActivity).finish()
    }

    override fun getViewStartMargin(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return androidx.recyclerview.widget.a_2.O(view) - layoutParams.leftMargin
    }

    fun incrementTables(tableIds: Set<Int>) {
        // An empty set returns at once without reading the flow.
        if (tableIds.isNotEmpty()) {
            val x0 = target as MutableStateFlow
            // Optimistic update: a new array is built from a snapshot instead of changing it in
            // place, and compareAndSet against that snapshot fails if another writer replaced the
            // value first, so the loop rereads and retries.
            while (true) {
                val old = x0.getValue() as IntArray
                // Only indices 0 until old.size are checked, so ids outside that range are
                // ignored: [0,0,0] with ids 0, 2 and 5 becomes [1,0,1]; counts wrap past
                // Int.MAX_VALUE.
                val new = IntArray(old.size) { i ->
                    if (tableIds.contains(i)) old[i] + 1 else old[i]
                }
                if (x0.compareAndSet(old, new)) {
                    break
                }
            }
        }
    }

    override fun t(i: Int): PointSeries {
        return (target as GeometryGroup).members[i] as PointSeries
    }

    override fun getPaddingStart(): Int {
        return (target as androidx.recyclerview.widget.a_2).paddingLeft
    }

    fun configureSplash() {
        // Requires a MainActivity target; one TypedValue is reused, so each resolveAttribute
        // overwrites the previous result and only the postSplashScreenTheme lookup inside
        // applySplashTheme decides what is applied.
        val mainActivity = target as MainActivity
        val value = TypedValue()
        val theme = mainActivity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true)
        val resolved = theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)
        if (resolved) {
            theme.getDrawable(value.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)
        applySplashTheme(theme, value)
    }

    /** ActionListener's action: the splash set-up above (the only no-argument action this class has). */
    override fun onAction() = configureSplash()

    override fun z(): Int {
        return (target as GeometryGroup).members.size
    }
}
