/*
 * Bundles many unrelated roles into one class: an integer tag, together with the constructor that
 * ran, decides what the two general slots owner and payload hold and how the tag-switched
 * overrides behave. As a polynomial over a ModulusField (tag 16) it keeps coefficients highest
 * degree first, and add, subtract and multiply return new instances. As a barcode column (tag 8)
 * it maps image rows to codeword slots. As camera glue it wraps CameraManager,
 * CameraCaptureSession and CaptureResult calls. As a subscriber it routes onSubscribe, onNext,
 * onComplete and onError by tag. Methods cast owner or payload to their role's type, so using one
 * outside its role typically fails at that cast.
 */
package app.ui.binding

import accountui.AccountUiTask
import accountui.ServerUiTask

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.media.MediaCodec
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.collection.emptyObjectIntMap
import androidx.compose.ui.text.input.EditingBuffer
import androidx.lifecycle.m0_2
import androidx.lifecycle.q0

import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.video.spherical.CameraMotionRenderer
import animation.AnimState
import animation.AnimVector
import animation.copyState
import animation.floatConverter

import audioinfo.DeviceAudioInfo

import audioprovider.OutputProviderBuilder

import audiosink.AudioOutputProvider
import audiosink.AudioRenderer
import audiosink.AudioSink
import audiosink.AudioSinkBuilder
import audiosink.PlaybackDefaults

import barcode.Bounds

import bindings.RootBinding

import blocks.SendBlock

import app.core4.DispatchHolder as ActivityCallback

import camerainterop.CaptureConfig
import camerainterop.EnumOrdinals
import camerainterop.ExecutorStateCallback

import cameracompat.AvailabilityWrapper
import cameracompat.CameraAccessCompatException
import cameracompat.CameraManagerState
import cameracompat.SessionHandler

import cameracore.AeState
import cameracore.AfState
import cameracore.AwbState
import cameracore.CameraRegistration
import cameracore.CameraRegistry
import cameracore.CaptureResultSource
import cameracore.InternalState
import cameracore.TagBundle

import camerastate.CameraStateValue
import camerastate.StateError

import camerautil.ExifBuilder
import camerautil.Logger

import checks.Checks

import codec.Codeword
import codec.SizedBuffer

import codecselect.MediaCodecChooser

import com.bluelinelabs.logansquare.LoganSquare

import coroutines.Cancellable
import coroutines.CancellableJob
import coroutines.Scope
import coroutines.launchTask
import coroutines.runBlockingTask

import counting.LinkedSet
import counting.ObjectCountMap
import counting.ObservedSet

import density.PixelDensity

import disposables.Handle
import disposables.SequentialHandle

import disposal.HandleHelper

import editing.EditCommand
import editing.EditResult

import formatting.CommandDescriber

import futures.ResultCallback
import futures.SubscribeTask

import gestures.KeySelector
import gestures.OFFSET_THRESHOLD

import interop.DeferredAction
import interop.ExecutorCaptureCallback

import io.reactivex.schedulers.Schedulers
import itemsource.ItemSource

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.BufferUnderflowException
import java.util.Collections
import java.util.Formatter
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.EmptyCoroutineContext
import listutil.concat
import listutil.joinInto

import media.KeyValueSnapshot
import media.PlayerEventSink

import mediatags.TagRenderer

import modulus.ModulusField

import observers.CallbackObserver

import polls.viewmodel.PollCreateViewModel
import pollui.PollErrorState
import pollui.PollMainViewModel
import pollui.PollPrivateState
import pollui.PollPublicState
import pollui.PollResultsState
import pollui.PollVoteState

import polls.Poll

import pool.Pool

import processing.SampleProcessor

import reactive.Errors
import reactive.Subscriber

import ru.AppPreferences
import ru.pelrotra.talk.account.AccountVerificationActivity
import ru.pelrotra.talk.account.ServerSelectionActivity
import ru.pelrotra.talk.models.json.capabilities.CapabilitiesOverall
import ru.pelrotra.talk.models.json.userprofile.UserProfileOverall

import rxbridge.BridgeProducer
import rxbridge.FailedResult
import rxbridge.ProducerCoroutine
import rxbridge.SendResult

import scrolling.OffsetAnimationBlock

import search.QueryTextListener

import searchable.SearchHandler

import segments.SegmentFinder

import snapshots.currentSnapshot
import snapshots.enterSnapshot
import snapshots.restoreSnapshot

import status.StatusHolder

import stillimage.StillImageRenderer

import subtitle.SubtitleRenderer

import textanchors.AnchorSource

import textbreak.TextCursor

import textrange.Range
import textrange.StyledText
import textrange.rangeOf

import tracking.KeyPolicy

import urls.ApiUrls

import app.search.UserAttributes as UserEntity

import validation.Validation

import videorender.VideoRenderer
import videorender.VideoRendererBuilder

/**
 * One object plays whichever interface role its constructor set up. The overrides that serve
 * several roles (onNext, onSubscribe, onComplete, onError, toString) branch on tag, and every
 * other member assumes owner and payload already hold the types of its own role.
 */
class TaggedTask : RootBinding, KeyPolicy, ItemSource, SegmentFinder,
    Subscriber, QueryTextListener, CaptureResultSource, ResultCallback {

    /**
     * Selects the branch taken by the tag-switched overrides. It is fixed at construction, so one
     * instance never changes role.
     */
    @JvmField
    val tag: Int

    /**
     * Main per-role slot, for example the coefficient IntArray, the Codeword array, the
     * CaptureResult, the MediaCodecChooser, the AnimState or the EditingBuffer. Several methods
     * replace it, so readers cast it again on each use.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Second per-role slot, for example the ModulusField, the copied Bounds, the CameraManager,
     * the activity, the current Poll, the running animation job or the last EditResult.
     */
    @JvmField
    var owner: Any? = null

    /** Tag 7, a to-string helper's value holder: the next holder in the chain and this one's value. */
    @JvmField
    var next: Any? = null

    @JvmField
    var value: Any? = null

    /**
     * Generic form: the caller supplies the tag, and the payload must match what that tag's
     * methods cast to. Owner stays null.
     */
    constructor(tag: Int, payload: Any?) {
        this.tag = tag
        this.payload = payload
    }

    /**
     * Generic form used for the subscriber roles, for example tag 9 with the activity as owner and
     * the CapabilitiesOverall as payload.
     */
    constructor(tag: Int, owner: Any?, payload: Any?) {
        this.tag = tag
        this.owner = owner
        this.payload = payload
    }

    /**
     * The flag argument is ignored; only the tag is stored, and owner and payload start as null.
     */
    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    /**
     * Builds a polynomial (tag 16) whose coefficients run highest degree first. It strips leading
     * zeros so that isZero and degree can rely on the first element. An empty array has no meaning
     * here and throws.
     */
    constructor(field: ModulusField, ints: IntArray) {
        tag = 16

        if (ints.isEmpty()) {
            throw IllegalArgumentException()
        }

        owner = field
        var size = ints.size

        // Example: [0, 0, 3, 1] becomes [3, 1] (3x + 1), and [0, 0] collapses to [0]. A single
        // [0], or any array with a non-zero first element, is stored as passed without a copy, so
        // the caller must not change it afterwards.
        if (size > 1 && ints[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            var firstNonZero = 1
            while (firstNonZero < size && ints[firstNonZero] == 0) {
                firstNonZero++
            }
            // Every coefficient was zero, so the result is the canonical zero polynomial [0].
            if (firstNonZero == size) {
                payload = intArrayOf(0)
            } else {
                val newIntArray = IntArray(size - firstNonZero)
                payload = newIntArray
                System.arraycopy(
                    ints,
                    firstNonZero,
                    newIntArray,
                    0,
                    newIntArray.size
                )
            }
        } else {
            payload = ints
        }
    }

    /**
     * Barcode column (tag 8). It keeps its own recalculated copy of the bounds, so later changes
     * to box do not shift codewordIndex. It reserves one Codeword slot per image row from minY to
     * maxY inclusive; for example minY 10 and maxY 14 give 5 slots.
     */
    constructor(box: Bounds) {
        tag = 8

        val copy = Bounds()
        copy.image = box.image
        copy.topLeft = box.topLeft
        copy.bottomLeft = box.bottomLeft
        copy.topRight = box.topRight
        copy.bottomRight = box.bottomRight
        // Recomputes the derived limits such as minY from the copied corners, because
        // codewordIndex reads minY from this copy.
        copy.calculateBounds()

        owner = copy
        // The slot count comes from the source box, which holds the same corners as the copy.
        payload = arrayOfNulls<Codeword>(box.maxY - box.minY + 1)
    }

    /**
     * Capture-session wrapper (tag 26). The handler's thread receives the wrapped capture
     * callbacks in setRepeatingBurst, setRepeatingRequest and captureBurst.
     */
    constructor(session: CameraCaptureSession, handler: SessionHandler?) {
        tag = 26
        owner = session
        payload = handler
    }

    /**
     * Camera state publisher (tag 21). Payload is an observable holder that is seeded at once with
     * CameraStateValue(5, null), so observers see a value before the first updateState call.
     * updateState later compares against the holder's current value.
     */
    constructor(registry: CameraRegistry?) {
        tag = 21
        owner = registry
        val state: m0_2<CameraStateValue> = q0()
        payload = state
        state.i(CameraStateValue(5, null))
    }

    /**
     * Tags 6, 14 and 23 get the resources listed below. Any other tag becomes an offset animator
     * whose payload is a float AnimState at 0 that is not running, with both time fields set to
     * Long.MIN_VALUE. dispatchOffset relies on that state.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            6 -> {
                // Payload writes through the DataOutputStream into this buffer, which starts at
                // 512 bytes and grows as needed. Owner keeps the buffer so the written bytes can
                // be read back.
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                owner = byteArrayOutputStream
                payload = DataOutputStream(byteArrayOutputStream)
            }
            14 -> {
                // Owner maps a key to a list of value keys, and payload is the current snapshot.
                // Both are read by updateSnapshot.
                owner = HashMap<Any?, Any?>()
                payload = KeyValueSnapshot.EMPTY
            }
            23 -> {
                owner = Pool(1)
                payload = SizedBuffer(16)
            }
            else -> {
                val converter = floatConverter
                val initial = 0.0f
                payload = AnimState(
                    converter,
                    initial,
                    converter.toVector.invoke(initial) as AnimVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
        }
    }

    /**
     * Camera manager wrapper (tag 27). It looks up the system CameraManager by the "camera"
     * service name. The state's handler receives device and availability callbacks, and its
     * callbacks map holds one wrapper per registered AvailabilityCallback.
     */
    constructor(context: Context, state: CameraManagerState?) {
        tag = 27
        owner = context.getSystemService("camera") as CameraManager?
        payload = state
    }

    /**
     * Renderer factory (tag 13). Owner holds the context and payload a shared codec chooser, which
     * createRenderers passes to both the video and the audio renderer.
     */
    constructor(context: Context?) {
        tag = 13
        owner = context
        payload = MediaCodecChooser(context, '\u0000')
    }

    /**
     * Key deduplicator (tag 1). The selector gives each item's key for areSameKey and prune.
     * Payload is the count map that prune clears and refills on each call.
     */
    constructor(selector: KeySelector?) {
        tag = 1
        owner = selector
        val empty = emptyObjectIntMap<Any?>()
        payload = ObjectCountMap()
    }

    /**
     * Tag 5 keeps the crypto info in owner, with a fresh encryption pattern of (0, 0) as payload.
     */
    constructor(info: MediaCodec.CryptoInfo?) {
        tag = 5
        owner = info
        payload = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    constructor(config: CaptureConfig?) {
        tag = 20
        payload = config
        owner = null
    }

    companion object {
        @JvmStatic
        fun retainKeys(snapshot: KeyValueSnapshot, keys: List<*>): KeyValueSnapshot {
            val values: Map<*, *> = snapshot.values
            val retained = HashMap(values)
            val keySet = HashSet(keys)
            // Iterates the original map's keys while removing from the copy, so removal cannot
            // disturb the iteration.
            for (key in values.keys as Set<String>) {
                if (!keySet.contains(key)) {
                    retained.remove(key)
                }
            }
            return KeyValueSnapshot(retained)
        }

        @JvmStatic
        fun updateSnapshot(task: TaggedTask, snapshot: KeyValueSnapshot) {
            for (entry in HashMap(task.owner as HashMap<*, *>).entries) {
                if (entry.key != null) {
                    throw ClassCastException()
                }
                val keys = entry.value as List<*>
                // Example: watched keys [a]; old {a=1, b=2} and new {a=1, b=5} both project to
                // {a=1}, so the update goes through. A new value of a=3 would throw.
                if (retainKeys(snapshot, keys) != retainKeys(task.payload as KeyValueSnapshot, keys)) {
                    throw NullPointerException()
                }
            }
            task.payload = snapshot
        }
    }

    private fun idle() {}

    private fun skip() {}

    private fun pass() {}

    /**
     * Builds the playback renderers in a fixed order: video, audio, subtitle, two metadata
     * TagRenderers, camera motion, then still image. Owner must be the Context and payload the
     * MediaCodecChooser (tag 13). Handler must not be null, because its looper feeds the subtitle
     * and metadata renderers.
     */
    fun createRenderers(
        handler: Handler?,
        videoListener: PlayerEventSink?,
        audioListener: PlayerEventSink?,
        textOutput: PlayerEventSink?,
        metadataOutput: PlayerEventSink?
    ): Array<Renderer> {
        val list = ArrayList<Renderer>()
        val context = owner as Context?
        val videoBuilder = VideoRendererBuilder(context)
        val chooser = payload as MediaCodecChooser?
        videoBuilder.codecChooser = chooser
        // Sets a 5000 ms joining time and a limit of 50 dropped frames for the video builder
        // before it is marked built.
        videoBuilder.joiningTimeMs = 5000L
        videoBuilder.eventHandler = handler
        videoBuilder.eventListener = videoListener
        videoBuilder.maxDroppedFrames = 50
        val built = videoBuilder.built
        val unset = true
        // Each builder may be built only once; checkState throws if the built flag is already set.
        Checks.checkState(!built)
        val eventHandler = videoBuilder.eventHandler
        // The event handler and the event listener must be given together or not at all. Both are
        // set here, so the check passes whenever handler and videoListener are both non-null or
        // both null.
        Checks.checkState(
            eventHandler == null && videoBuilder.eventListener == null ||
                eventHandler != null && videoBuilder.eventListener != null
        )
        videoBuilder.built = true
        list.add(VideoRenderer(videoBuilder))
        val sinkBuilder = AudioSinkBuilder(context)
        Checks.checkState(!sinkBuilder.built)
        sinkBuilder.built = true
        // Missing sink parts get defaults: an empty processor chain, device info from the context,
        // and the default playback settings.
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = ProcessorChain(emptyArray<SampleProcessor>())
        }
        if (sinkBuilder.outputProvider == null) {
            if (sinkBuilder.deviceInfo == null) {
                sinkBuilder.deviceInfo = DeviceAudioInfo(context)
            }
            if (sinkBuilder.playbackDefaults == null) {
                sinkBuilder.playbackDefaults = PlaybackDefaults.DEFAULT
            }
            val providerBuilder = OutputProviderBuilder(context)
            // Takes the builder's capabilities only when there is no context; with a context the
            // provider gets null here.
            val capabilities = if (context != null) null else sinkBuilder.capabilities
            val providerContext = providerBuilder.context as Context?
            if (providerContext == null) {
                providerBuilder.capabilities = capabilities
            }
            providerBuilder.deviceInfo = sinkBuilder.deviceInfo
            // Device info is read back after it was copied from the sink builder, so a fresh
            // DeviceAudioInfo is made only when the sink builder had none.
            val deviceInfo = providerBuilder.deviceInfo as DeviceAudioInfo?
            providerBuilder.defaults = sinkBuilder.playbackDefaults
            if (deviceInfo == null) {
                providerBuilder.deviceInfo = DeviceAudioInfo(providerContext)
            }
            sinkBuilder.outputProvider = AudioOutputProvider(providerBuilder)
        } else {
            // When the sink builder already has an output provider, device info and playback
            // defaults must both be unset; the second check passes exactly when playbackDefaults
            // is null.
            Checks.checkState(sinkBuilder.deviceInfo == null)
            Checks.checkState(if (sinkBuilder.playbackDefaults != null) false else unset)
        }
        val sink = AudioSink(sinkBuilder)
        val rendererContext = owner as Context?
        list.add(AudioRenderer(rendererContext, chooser, handler, audioListener, sink))
        val looper = handler!!.looper
        list.add(SubtitleRenderer(textOutput, looper))
        val metadataLooper = handler.looper
        list.add(TagRenderer(metadataOutput, metadataLooper))
        list.add(TagRenderer(metadataOutput, metadataLooper))
        list.add(CameraMotionRenderer())
        // The still-image renderer gets its own chooser rather than the shared payload chooser.
        list.add(StillImageRenderer(MediaCodecChooser(context, 9)))
        return list.toTypedArray()
    }

    /**
     * Evaluates the polynomial at x with the field's own add and multiply. x = 0 returns the
     * constant term, and x = 1 adds up all the coefficients. Any other x uses Horner's rule from
     * the highest coefficient down. Example: [3, 1] at x = 2 gives add(multiply(2, 3), 1), which
     * is 7 when the field values stay below its modulus.
     */
    fun evaluateAt(x: Int): Int {
        val field = owner as ModulusField
        val coefficients = payload as IntArray
        if (x == 0) {
            return coefficient(0)
        }
        if (x == 1) {
            var result = 0
            for (coefficient in coefficients) {
                result = field.add(result, coefficient)
            }
            return result
        }
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = field.add(field.multiply(x, result), coefficients[i])
        }
        return result
    }

    override fun onFailure(t: Throwable?) {
        // Any failure reaching this callback is turned into an IllegalStateException, so failures
        // are never handled quietly here.
        throw IllegalStateException("Future should never fail. Did it get completed by GC?", t)
    }

    @Throws(CameraAccessCompatException::class)
    fun cameraCharacteristics(cameraId: String): CameraCharacteristics {
        try {
            val data: CameraCharacteristics = (owner as CameraManager).getCameraCharacteristics(cameraId)

            return data
        } catch (e: CameraAccessException) {
            throw CameraAccessCompatException(e)
        }
    }

    /**
     * Looks up the codeword for an image row. If that slot is empty, it searches outward up to 4
     * rows each way, trying the lower neighbour before the higher one at each distance. The row
     * must map inside the array, because the first lookup is not range-checked. Example: with minY
     * 10, row 12 checks slot 2, then 1, 3, 0 and 4, then slots 5, 6 and so on while they exist.
     */
    fun codewordNearby(imageRow: Int): Codeword? {
        val m = payload as Array<Codeword?>
        var index = codewordIndex(imageRow)

        if (m[index] != null) {
            return m[index]
        }

        var delta = 1
        while (delta < 5) {
            index = codewordIndex(imageRow) - delta
            if (index >= 0 && m[index] != null) {
                return m[index]
            }

            index = codewordIndex(imageRow) + delta
            if (index < m.size && m[index] != null) {
                return m[index]
            }

            delta++
        }

        return null
    }

    /**
     * Coefficients are stored highest degree first, so degree n sits at index size - 1 - n.
     * Example: for [3, 1] (3x + 1), coefficient(0) is 1 and coefficient(1) is 3. A degree above
     * degree() gives a negative index and throws.
     */
    fun coefficient(which: Int): Int {
        val coefficients = payload as IntArray
        return coefficients[coefficients.size - 1 - which]
    }

    @Throws(CameraAccessCompatException::class)
    fun concurrentCameraIds(): Set<*> {
        // Always reports no concurrent camera combinations, whatever the device supports.
        return Collections.EMPTY_SET
    }

    /**
     * Routes each emitted value by tag. Tags 10 and 9 chain the account check: a capabilities
     * reply starts the profile fetch, and the profile reply stores the user. Tag 11 checks a
     * server's capabilities. Tags 17 and 18 keep the latest Poll for onComplete. Any other tag
     * forwards the value to a coroutine channel.
     */
    override fun onNext(value: Any) {
        when (tag) {
            9 -> {
                val overall = value as UserProfileOverall
                val activity = owner as AccountVerificationActivity
                var displayName: String? = null

                // Uses displayName if it is non-empty, otherwise displayNameAlt. If both are
                // empty, the else branch below shows UI task 10 and aborts verification.
                if (!TextUtils.isEmpty(overall.ocs!!.data!!.displayName)) {
                    displayName = overall.ocs!!.data!!.displayName
                } else if (!TextUtils.isEmpty(overall.ocs!!.data!!.displayNameAlt)) {
                    displayName = overall.ocs!!.data!!.displayNameAlt
                }

                if (!TextUtils.isEmpty(displayName)) {
                    val userId = overall.ocs!!.data!!.userId!!
                    // For tag 9, payload holds the CapabilitiesOverall that the tag 10 step passed
                    // along, and it is stored with the user as serialized JSON.
                    val capabilitiesOverall = payload as CapabilitiesOverall
                    val userManager = activity.userManager
                    val username = activity.username
                    val baseUrl = activity.baseUrl
                    val token = activity.token
                    val capabilities = LoganSquare.serialize(capabilitiesOverall.ocs!!.data!!.capabilities)
                    val serverVersion = LoganSquare.serialize(capabilitiesOverall.ocs!!.data!!.serverVersion)
                    val certificateAlias = (activity.appPreferences as AppPreferences).readAlias()
                    val update = userManager.addOrUpdateUser(
                        username,
                        UserEntity(null, baseUrl, userId, token, displayName, capabilities, serverVersion, certificateAlias)
                    )
                    // Subscribes to the user update on the io scheduler, with a callback tied to
                    // the activity. The observer goes into the activity's disposables, and the
                    // scheduled work's handle replaces the observer's own handle, so disposing the
                    // observer also stops that work.
                    val scheduler = Schedulers.io()
                    Validation.requireNonNull(scheduler, "scheduler is null")
                    val callback = ActivityCallback(18, activity)
                    try {
                        val observer = CallbackObserver(callback)
                        activity.disposables.add(observer)
                        val task = observer.task as SequentialHandle?
                        val scheduled = scheduler.scheduleDirect(SubscribeTask(4, observer, update))
                        HandleHelper.replace(task!!, scheduled)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Errors.throwIfFatal(e)
                        val failure = NullPointerException("subscribeActual failed")
                        failure.initCause(e)
                        throw failure
                    }
                } else {
                    activity.runOnUiThread(AccountUiTask(activity, 10))
                    activity.abortVerification()
                }
            }
            10 -> {
                val overall = value as CapabilitiesOverall
                val activity = owner as AccountVerificationActivity
                // Goes on only if the spreed capability lists at least one feature. The profile
                // request then uses the credentials held in payload, and a tag 9 instance gets
                // this reply as its payload so it can store the capabilities.
                if (overall.ocs!!.data!!.capabilities != null) {
                    if (overall.ocs!!.data!!.capabilities!!.spreedCapability != null) {
                        if (overall.ocs!!.data!!.capabilities!!.spreedCapability!!.features != null) {
                            val features = overall.ocs!!.data!!.capabilities!!.spreedCapability!!.features!!
                            if (!features.isEmpty()) {
                                val credentials = (payload as String?)!!
                                val ncApi = activity.ncApi
                                val baseUrl = activity.baseUrl!!
                                ncApi.getUserProfile(credentials, ApiUrls.userProfileUrl(baseUrl))
                                    .toObservable().subscribeOn(Schedulers.io())
                                    .subscribeWith(TaggedTask(9, activity, overall))
                                return
                            }
                        }
                    }
                }
                // The error UI is posted only while the activity still has resources; the status
                // state and the abort always run.
                if (activity.resources != null) {
                    activity.runOnUiThread(AccountUiTask(activity, 11))
                }
                StatusHolder.current.state = 3
                activity.abortVerification()
            }
            11 -> {
                val overall = value as CapabilitiesOverall
                val activity = owner as ServerSelectionActivity
                // Same feature check as tag 10, but done with safe calls, so a missing ocs or data
                // counts as unsupported instead of throwing.
                val capabilities = overall.ocs?.data?.capabilities
                if (capabilities?.spreedCapability != null) {
                    if (capabilities.spreedCapability?.features != null) {
                        val spreedCapability = capabilities.spreedCapability
                        if (spreedCapability != null) {
                            val features = spreedCapability.features
                            if (features != null && !features.isEmpty()) {
                                val credentials = payload as String?
                                activity.runOnUiThread(DeferredAction(overall, activity, credentials, 24))
                                return
                            }
                        }
                    }
                }
                if (activity.resources != null) {
                    activity.runOnUiThread(ServerUiTask(activity, 2))
                }
            }
            // Stores the poll for currentPoll; onComplete for these tags reads it back.
            17, 18 -> owner = value as Poll
            else -> try {
                // Tries a non-blocking send first. Only when trySend reports failure does it block
                // the calling thread in a coroutine until the send finishes. An interrupt during
                // that wait is swallowed, and the value is then not known to be delivered.
                val producer = owner as BridgeProducer
                val sendResult = (producer as ProducerCoroutine).channel.trySend(value)
                if (sendResult !is FailedResult) {
                    val unit = sendResult as Unit
                } else {
                    val block = SendBlock(producer, value, null, 15)
                    val delivered = (runBlockingTask(EmptyCoroutineContext, block) as SendResult).value
                }
            } catch (e: InterruptedException) {
            }
        }
    }

    /**
     * Relies on the constructor's leading-zero trimming: [3, 1] has degree 1, and the zero
     * polynomial [0] has degree 0.
     */
    fun degree(): Int {
        return (payload as IntArray).size - 1
    }

    /**
     * Throws until onNext has stored a poll for tags 17 and 18.
     */
    fun currentPoll(): Poll {
        return owner as Poll?
            ?: throw UninitializedPropertyAccessException("lateinit property poll has not been initialized")
    }

    /**
     * Example: with minY 10, image row 13 maps to slot 3. Rows above the box give negative
     * indices.
     */
    fun codewordIndex(imageRow: Int): Int {
        return imageRow - (owner as Bounds).minY
    }

    /**
     * Checks only the leading coefficient. This is enough because the polynomial constructor
     * leaves a leading zero only in the single-element [0].
     */
    fun isZero(): Boolean {
        return (payload as IntArray)[0] == 0
    }

    /**
     * Scalar 0 returns the field's shared zero, and scalar 1 returns this same instance, not a
     * copy. Otherwise each coefficient is multiplied in the field; the constructor trims the
     * result if the highest coefficient becomes zero.
     */
    fun multiply(scalar: Int): TaggedTask {
        val zeroCoefficients = payload as IntArray
        val field = owner as ModulusField
        when (scalar) {
            0 -> return field.zero
            1 -> return this
        }
        val n = zeroCoefficients.size
        val product = IntArray(n)
        for (k in 0 until n) {
            val c = zeroCoefficients[k]
            product[k] = field.multiply(c, scalar)
        }
        return TaggedTask(field, product)
    }

    /**
     * Schoolbook product: the coefficient pair at (i, j) adds into slot i + j, giving aLength +
     * bLength - 1 slots. Example: (x + 1)(x + 2), as [1, 1] times [1, 2], gives [1, 3, 2] when no
     * value reaches the modulus. Both operands must use an equal field.
     */
    fun multiply(otherPoly: TaggedTask): TaggedTask {
        val field = owner as ModulusField
        if (field != otherPoly.owner as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero() || otherPoly.isZero()) {
            return field.zero
        }
        val aCoefficients = payload as IntArray
        val aLength = aCoefficients.size
        val bCoefficients = otherPoly.payload as IntArray
        val bLength = bCoefficients.size
        val product = IntArray(aLength + bLength - 1)
        for (i in 0..aLength - 1) {
            val aCoeff = aCoefficients[i]
            for (j in 0..bLength - 1) {
                product[i + j] = field.add(product[i + j], field.multiply(aCoeff, bCoefficients[j]))
            }
        }
        return TaggedTask(field, product)
    }

    /**
     * Opens the camera through the platform manager. The device callback is wrapped so that it
     * runs on the given executor, while the platform delivers through the stored state's handler.
     * Access errors are rethrown as the compat exception.
     */
    @Throws(CameraAccessCompatException::class)
    fun openCamera(
        cameraId: String,
        executor: Executor,
        callback: CameraDevice.StateCallback
    ) {
        val cameraRuntime = ExecutorStateCallback(executor, callback)

        val runtime = payload as CameraManagerState
        try {
            (owner as CameraManager).openCamera(cameraId, cameraRuntime, runtime.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessCompatException(e)
        }
    }

    /**
     * Registers at most one wrapper per callback. Under the map's lock an existing wrapper is
     * reused, otherwise a new one is stored, so registering the same callback twice hands the
     * platform the same wrapper object. A null executor throws before anything changes.
     */
    fun registerAvailabilityCallback(executor: Executor?, callback: CameraManager.AvailabilityCallback?) {
        if (executor == null) {
            throw IllegalArgumentException("executor was null")
        }
        val runtime = payload as CameraManagerState
        var provider: AvailabilityWrapper
        synchronized(runtime.callbacks) {
            var tmp = runtime.callbacks[callback] as AvailabilityWrapper?
            if (tmp == null) {
                tmp = AvailabilityWrapper(executor, callback)
                runtime.callbacks[callback] = tmp
            }
            provider = tmp
        }

        (owner as CameraManager).registerAvailabilityCallback(provider, runtime.handler)
    }

    /**
     * Wraps the capture callback so that it runs on the given executor and submits the burst on
     * the session handler's thread. Returns the platform's sequence id.
     */
    @Throws(CameraAccessException::class)
    fun setRepeatingBurst(
        requests: List<CaptureRequest>,
        listener: Executor?,
        callback: CameraCaptureSession.CaptureCallback?
    ): Int {
        val callback_ = ExecutorCaptureCallback(listener, callback)
        val session = payload as SessionHandler
        return (owner as CameraCaptureSession).setRepeatingBurst(requests, callback_, session.handler)
    }

    /**
     * Same wrapping as setRepeatingBurst, but for one repeating request.
     */
    fun setRepeatingRequest(
        request: CaptureRequest,
        listener: Executor?,
        callback: CameraCaptureSession.CaptureCallback?
    ): Int {
        val callback_ = ExecutorCaptureCallback(listener, callback)
        val session = payload as SessionHandler
        return (owner as CameraCaptureSession).setRepeatingRequest(
            request,
            callback_,
            session.handler
        )
    }

    /**
     * Subtracts by negating each of the other's coefficients as (929 - c) % 929 and adding the
     * result. Example: 0 stays 0 and 5 becomes 924. Subtracting zero returns this instance
     * unchanged, and both fields must be equal.
     */
    fun subtract(oposite: TaggedTask): TaggedTask {
        if (owner as ModulusField != oposite.owner as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (oposite.isZero()) {
            return this
        }
        val newField = oposite.owner as ModulusField
        val oposite_point = oposite.payload as IntArray
        val oposite_length = oposite_point.size
        val pointer = IntArray(oposite_length)

        for (i in 0..oposite_length - 1) {
            val oposite_point_coeff = oposite_point[i]
            pointer[i] = (929 - oposite_point_coeff) % 929
        }
        return add(TaggedTask(newField, pointer))
    }

    /**
     * Removes the callback's wrapper under the map's lock and sets its disabled flag under the
     * wrapper's own lock before unregistering it. A null callback, or one that was never
     * registered, returns without calling the platform.
     */
    fun unregisterAvailabilityCallback(callback: CameraManager.AvailabilityCallback?) {
        var tracker: AvailabilityWrapper? = null
        if (callback != null) {
            val runtime = payload as CameraManagerState
            synchronized(runtime.callbacks) {
                tracker = runtime.callbacks.remove(callback) as AvailabilityWrapper?
            }
        }
        if (tracker != null) {
            synchronized(tracker!!.lock) { tracker!!.disabled = true }
        }
        (owner as CameraManager).unregisterAvailabilityCallback(tracker ?: return)
    }

    /**
     * Starts an offset animation for drags past the threshold converted to pixels; smaller offsets
     * are ignored. The current snapshot is entered for the reads and restored in finally even if
     * something throws. Any previous job kept in owner is cancelled, and the new job replaces it.
     */
    fun dispatchOffset(offset: Float, density: PixelDensity, scope: Scope) {
        if (offset <= density.toPx(OFFSET_THRESHOLD)) {
            return
        }

        val snapshot = currentSnapshot()
        val observer = snapshot?.readObserver()
        val previousSnapshot = enterSnapshot(snapshot)

        try {
            val currentValue = ((payload as AnimState).valueState.value as Number).toFloat()
            val previousJob: Cancellable? = owner as CancellableJob?
            previousJob?.cancel(null)

            val animatable = payload as AnimState
            // A running animation keeps its state, moved to current minus offset: value -10 with
            // offset 30 becomes -40. An idle one restarts from -offset alone.
            payload = if (animatable.isRunning) {
                copyState(animatable, currentValue - offset, 0.0f)
            } else {
                AnimState(floatConverter, -offset)
            }

            owner = launchTask(scope, block = OffsetAnimationBlock(1, this, null))
        } finally {
            restoreSnapshot(snapshot, previousSnapshot, observer)
        }
    }

    /**
     * Maps an internal state and an optional error to a public CameraStateValue and publishes it
     * only when it differs from the holder's current value, so repeated identical updates do not
     * notify observers. An error with code 8 overrides the state and maps to 5, and an unknown
     * ordinal throws.
     */
    fun updateState(state: InternalState, error: StateError?) {
        val publicState = if (error != null && error.code == 8) {
            CameraStateValue(5, error)
        } else {
            when (state.ordinal) {
                0, 2 -> CameraStateValue(5, error)
                1, 4 -> CameraStateValue(4, error)
                3 -> {
                    // The public state depends on whether any registered camera is still closing
                    val synchronizedCameras = owner as CameraRegistry
                    var hasClosingState = false
                    // Scans the registry's cameras under its lock and stops at the first one found
                    // CLOSING.
                    synchronized(synchronizedCameras.lock) {
                        for (entry in synchronizedCameras.cameras.entries) {
                            if ((entry.value as CameraRegistration).state === InternalState.CLOSING) {
                                hasClosingState = true
                                break
                            }
                        }
                    }
                    if (hasClosingState) {
                        CameraStateValue(2, null)
                    } else {
                        CameraStateValue(1, null)
                    }
                }
                5 -> CameraStateValue(2, error)
                6, 7 -> CameraStateValue(3, error)
                else -> {
                    throw IllegalStateException("Unknown internal camera state: $state")
                }
            }
        }
        Logger.debug(
            "CameraStateMachine",
            "New public camera state $publicState from $state and $error"
        )
        if (!Objects.equals((payload as q0<CameraStateValue>).d(), publicState)) {
            Logger.debug(
                "CameraStateMachine",
                "Publishing new public camera state $publicState"
            )
            (payload as q0<CameraStateValue>).i(publicState)
        }
    }

    /**
     * Releases the Surface in owner first, then the SurfaceTexture in payload that it was built
     * from, whatever the result.
     */
    override fun onResult(result: Any?) {
        (owner as Surface).release()
        (payload as SurfaceTexture).release()
    }

    override fun tagBundle(): TagBundle? {
        return owner as TagBundle?
    }

    /**
     * Tags 9 and 10 hand the subscription to the activity's disposables. Tags 11, 17 and 18 ignore
     * it. Any other tag keeps only the first handle in the AtomicReference; a later one is
     * disposed at once. The loop retries only when compareAndSet fails while the slot still reads
     * null.
     */
    override fun onSubscribe(d: Handle) {
        when (tag) {
            9,
            10 -> (owner as AccountVerificationActivity).disposables.add(d)
            11 -> { }
            17 -> { }
            18 -> { }
            else -> {
                val _disposable = payload as AtomicReference<Handle?>
                while (!_disposable.compareAndSet(null, d)) {
                    if (_disposable.get() != null) {
                        d.dispose()
                        break
                    }
                }
            }
        }
    }

    override fun onComplete() {
        when (tag) {
            9, 10, 11 -> { }
            // Chooses the poll view state. showVotes needs votes not being edited, status 0, and
            // the user being the poll's actor or a moderator. showResults holds when the user has
            // voted and resultMode is 0, or when status is 1, or for a moderator or the actor.
            17 -> {
                val viewModel = payload as PollMainViewModel
                val user = viewModel.user
                val emitter = viewModel.viewState
                val poll = currentPoll()
                val showVotes = !viewModel.editVotes && poll.status == 0 &&
                    (user.userId == poll.actorId || viewModel.isModerator)
                val poll1 = currentPoll()
                val votedSelf1 = poll1.votedSelf
                val showResults = !((poll1.resultMode != 0 || votedSelf1 == null || votedSelf1.isEmpty()) &&
                    (poll1.status != 1 && !viewModel.isModerator && user.userId != poll1.actorId))
                val poll3 = currentPoll()
                // Checked in order. Status 0 with resultMode 1 and own votes emits results.
                // Otherwise, editing with status 0 emits results in edit mode and clears the edit
                // flag. Otherwise, a status other than 1 with no own votes emits results. Anything
                // left emits the vote state, where voting is allowed only for status 0 with
                // resultMode 0.
                if (poll3.status == 0 && poll3.resultMode == 1) {
                    val votedSelf3 = poll3.votedSelf
                    if (votedSelf3 != null && !votedSelf3.isEmpty()) {
                        emitter.k(PollResultsState(currentPoll(), showResults, showVotes, false))
                        return
                    }
                }
                if (viewModel.editVotes && currentPoll().status == 0) {
                    emitter.k(PollResultsState(currentPoll(), false, showVotes, true))
                    viewModel.editVotes = false
                    return
                }
                if (currentPoll().status != 1) {
                    val votedSelf = currentPoll().votedSelf
                    if (votedSelf == null || votedSelf.isEmpty()) {
                        val votedAgain = currentPoll().votedSelf
                        if (votedAgain != null && !votedAgain.isEmpty()) {
                            Log.w("n", "unknown poll state")
                            return
                        }
                        emitter.k(PollResultsState(currentPoll(), showResults, showVotes, false))
                        return
                    }
                }
                val canVote = currentPoll().status == 0 && currentPoll().resultMode == 0
                emitter.k(PollVoteState(currentPoll(), showResults, showVotes, canVote))
            }
            18 -> {
                val emitter = (payload as PollCreateViewModel).state
                // resultMode 1 selects the private state; every other mode selects the public one.
                if (currentPoll().resultMode == 1) {
                    emitter.k(PollPrivateState())
                } else {
                    emitter.k(PollPublicState())
                }
            }
            else -> ((owner as BridgeProducer) as ProducerCoroutine).finish(null)
        }
    }

    /**
     * Returns 1 when the result has no flash state or an undefined one. Unavailable and charging
     * map to 2, ready to 3, and fired and partial to 4.
     */
    override fun flashState(): Int {
        val flashState = (payload as CaptureResult).get(CaptureResult.FLASH_STATE)
            ?: return 1
        return when (flashState) {
            CameraMetadata.FLASH_STATE_UNAVAILABLE, CameraMetadata.FLASH_STATE_CHARGING -> 2
            CameraMetadata.FLASH_STATE_READY -> 3
            CameraMetadata.FLASH_STATE_FIRED, CameraMetadata.FLASH_STATE_PARTIAL -> 4
            else -> {
                Logger.warn(
                    "C2CameraCaptureResult",
                    "Undefined flash state: $flashState"
                )
                1
            }
        }
    }

    /**
     * Adds camera metadata to the EXIF builder after the base fields have been written. Each tag
     * is written only when its key is present. Orientation is read inside a try because a
     * malformed buffer can throw BufferUnderflowException; that failure is logged and the
     * remaining tags are still written.
     */
    override fun populateExif(exif: ExifBuilder) {
        val result = payload as CaptureResult
        super<CaptureResultSource>.populateExif(exif)
        val tagBundle = exif.attributes
        try {
            val jpegOrientation = result.get(CaptureResult.JPEG_ORIENTATION)
            if (jpegOrientation != null) {
                exif.setOrientation(jpegOrientation)
            }
        } catch (e: BufferUnderflowException) {
            Logger.error("C2CameraCaptureResult", "Failed to get JPEG orientation.")
        }
        val exposureTimeNs = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)
        if (exposureTimeNs != null) {
            exif.put(
                "ExposureTime",
                (exposureTimeNs.toDouble() / TimeUnit.SECONDS.toNanos(1L))
                    .toString(),
                tagBundle
            )
        }
        val aperture = result.get(CaptureResult.LENS_APERTURE)
        if (aperture != null) {
            exif.put(
                "FNumber",
                aperture.toString(),
                tagBundle
            )
        }
        var iso = result.get(CaptureResult.SENSOR_SENSITIVITY)
        if (iso != null) {
            val postRawSensitivityBoost = result.get(
                CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST
            )
            if (postRawSensitivityBoost != null) {
                // The boost is a percentage truncated to a whole factor: 200 doubles the ISO, so
                // ISO 400 is written as 800. The written value is capped at 65535.
                iso *= (postRawSensitivityBoost / 100.0f).toInt()
            }
            exif.put("SensitivityType", "3", tagBundle)
            exif.put(
                "PhotographicSensitivity",
                Math.min(
                    65535, iso
                ).toString(),
                tagBundle
            )
        }
        val focalLength = result.get(CaptureResult.LENS_FOCAL_LENGTH)
        if (focalLength != null) {
            exif.put(
                "FocalLength",
                "${(focalLength * 1000f).toLong()}/1000",

                tagBundle
            )
        }
        val awbMode = result.get(CaptureResult.CONTROL_AWB_MODE)
        if (awbMode != null) {
            // AWB off looks up ordinal 2, and any other mode looks up 1. Only a lookup result of 0
            // or 1 is written, as "0" or "1"; any other result writes null.
            val rtnAwbMode: Int = EnumOrdinals.ordinal(
                if (awbMode == CameraMetadata.CONTROL_AWB_MODE_OFF) 2 else 1
            )
            exif.put(
                "WhiteBalance",
                if (rtnAwbMode == 0) "0" else
                    if (rtnAwbMode == 1) "1" else null,
                tagBundle
            )
        }
    }

    /**
     * Returns -1 when the result carries no sensor timestamp.
     */
    override fun timestamp(): Long {
        return (payload as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
            ?: -1L
    }

    override fun getRoot(): View {
        return owner as LinearLayout
    }

    /**
     * A missing key or a state outside the four known ones gives UNKNOWN; undefined states are
     * also logged.
     */
    override fun awbState(): AwbState {
        val awbState = (payload as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)

        return if (awbState == null) {
            AwbState.UNKNOWN
        } else when (awbState) {
            CameraMetadata.CONTROL_AWB_STATE_INACTIVE -> AwbState.INACTIVE
            CameraMetadata.CONTROL_AWB_STATE_SEARCHING -> AwbState.METERING
            CameraMetadata.CONTROL_AWB_STATE_CONVERGED -> AwbState.CONVERGED
            CameraMetadata.CONTROL_AWB_STATE_LOCKED -> AwbState.LOCKED
            else -> {
                Logger.warn("C2CameraCaptureResult", "Undefined awb state: $awbState")
                AwbState.UNKNOWN
            }
        }
    }

    override fun onQueryTextChanged(newText: String) {
        (payload as SearchHandler?)!!.onTextChanged(newText)
    }

    /**
     * Clears focus on the SearchView before notifying the handler, so the handler runs after the
     * view has given up focus.
     */
    override fun onQueryTextSubmitted(query: String) {
        (owner as SearchView).clearFocus()
        (payload as SearchHandler?)!!.onSubmit()
    }

    /**
     * Two items are the same when the selector gives equal keys, using equals, so two null keys
     * also match.
     */
    override fun areSameKey(item1: Any?, item2: Any?): Boolean {
        val value = owner as KeySelector
        return value.keyOf(item1) == value.keyOf(item2)
    }

    /**
     * Keeps at most 7 elements per key, walking the linked set from its head in link order. The
     * counts are cleared first, so each call starts from zero. The next index is read from bits 31
     * and up of the link word before any removal, so unlinking the current element does not lose
     * the walk. Int.MAX_VALUE ends it.
     */
    override fun prune(set: ObservedSet) {
        val countMap = payload as ObjectCountMap
        countMap.clear()

        val linked = set.backing as LinkedSet
        val elements = linked.elements
        val links = linked.links
        var index = linked.head
        while (index != Int.MAX_VALUE) {
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (owner as KeySelector).keyOf(element)
            val slot = countMap.findKey(key)
            var count = if (slot >= 0) countMap.values[slot] else 0
            // Example: the eighth and later elements with key k are removed, and the first seven
            // stay.
            if (count == 7) {
                set.remove(element)
            } else {
                count++
                countMap.put(count, key)
            }
            index = next
        }
    }

    /**
     * Moves to the next cursor break that does not sit on whitespace. Example: for "ab cd", if the
     * cursor yields 2 (a space) and then 3, the result is 3. Reaching the end of the text, or the
     * cursor returning -1, gives -1.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var index = offset
        val text = owner as CharSequence
        do {
            index = (payload as TextCursor).following(index)
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    /**
     * Returns the owner's items unchanged when the anchor source has no current anchor (a negative
     * index). Otherwise the list built for that anchor is combined with them.
     */
    override fun items(index: Int?): List<*> {
        val appIds = (owner as ItemSource).items(null)
        val anchors = payload as AnchorSource
        val nodeId: Int = anchors.anchorIndex
        if (nodeId < 0) {
            return appIds
        }
        val buildIds = AnchorLists.build(anchors, index, nodeId, anchors.anchorAt(anchors.anchors, nodeId))
        return concat(buildIds, appIds)
    }

    /**
     * Steps back to an end boundary whose preceding character is not whitespace. Reaching offset 0
     * or -1 gives -1, so the start of the text never counts as an end.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var index = offset
        do {
            index = (payload as TextCursor).preceding(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((owner as CharSequence)[index - 1]))
        return index
    }

    /**
     * Each account and server tag shows its own error UI task. Tag 10 also sets the status state
     * to 3 and aborts, like its unsupported path. Tag 17 only logs, tag 18 also publishes the
     * error state, and the bridge closes its producer with the error.
     */
    override fun onError(e: Throwable) {
        when (tag) {
            9 -> {
                val activity = owner as AccountVerificationActivity
                activity.runOnUiThread(AccountUiTask(activity, 9))
                activity.abortVerification()
            }
            10 -> {
                val activity = owner as AccountVerificationActivity
                if (activity.resources != null) {
                    activity.runOnUiThread(AccountUiTask(activity, 12))
                }
                StatusHolder.current.state = 3
                activity.abortVerification()
            }
            11 -> {
                Log.e("ServerSelectionActivity", "Error while checking capabilities", e)
                val activity = owner as ServerSelectionActivity
                if (activity.resources != null) {
                    activity.runOnUiThread(ServerUiTask(activity, 1))
                }
            }
            17 -> {
                Log.e("n", "An error occurred: $e")
            }
            18 -> {
                Log.e("w", "An error occurred: $e")
                (payload as PollCreateViewModel).state.k(PollErrorState())
            }
            else -> {
                ((owner as BridgeProducer) as ProducerCoroutine).finish(e)
            }
        }
    }

    /**
     * PRECAPTURE is reported as SEARCHING, and a missing or undefined state gives UNKNOWN.
     */
    override fun aeState(): AeState {
        val aeStateRaw = (payload as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
            ?: return AeState.UNKNOWN
        return when (aeStateRaw) {
            CameraMetadata.CONTROL_AE_STATE_INACTIVE -> AeState.INACTIVE
            CameraMetadata.CONTROL_AE_STATE_SEARCHING, CameraMetadata.CONTROL_AE_STATE_PRECAPTURE -> AeState.SEARCHING
            CameraMetadata.CONTROL_AE_STATE_CONVERGED -> AeState.CONVERGED
            CameraMetadata.CONTROL_AE_STATE_LOCKED -> AeState.LOCKED
            CameraMetadata.CONTROL_AE_STATE_FLASH_REQUIRED -> AeState.FLASH_REQUIRED
            else -> {
                Logger.warn("C2CameraCaptureResult", "Undefined ae state: $aeStateRaw")
                AeState.UNKNOWN
            }
        }
    }

    override fun captureResult(): CaptureResult? {
        return payload as CaptureResult?
    }

    /**
     * Steps back to the nearest break whose character at that index is not whitespace. Unlike
     * previousEndBoundary, offset 0 is a valid result.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var index = offset
        do {
            index = (payload as TextCursor).preceding(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((owner as CharSequence)[index]))
        return index
    }

    /**
     * Both scan states map to SCANNING, and a missing or undefined state gives UNKNOWN.
     */
    override fun afState(): AfState {
        val afState = (payload as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
            ?: return AfState.UNKNOWN
        return when (afState) {
            CameraMetadata.CONTROL_AF_STATE_INACTIVE -> AfState.INACTIVE
            CameraMetadata.CONTROL_AF_STATE_PASSIVE_SCAN, CameraMetadata.CONTROL_AF_STATE_ACTIVE_SCAN -> AfState.SCANNING
            CameraMetadata.CONTROL_AF_STATE_PASSIVE_FOCUSED -> AfState.PASSIVE_FOCUSED
            CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED -> AfState.LOCKED_FOCUSED
            CameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> AfState.LOCKED_NOT_FOCUSED
            CameraMetadata.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                Logger.warn("C2CameraCaptureResult", "Undefined af state: $afState")
                AfState.UNKNOWN
            }
        }
    }

    /**
     * Tag 8 prints one line per row slot: index, then row number and value, or blanks for an empty
     * slot. Tag 16 prints the polynomial from the highest degree down. Other tags use the default
     * text.
     */
    override fun toString(): String {
        when (tag) {
            8 -> {
                val formatter = Formatter()
                val m = payload as Array<Codeword?>
                var i = 0
                for (l in m) {
                    if (l == null) {
                        formatter.format("%3d:    |   %n", i)
                    } else {
                        formatter.format("%3d: %3d|%3d%n", i, l.rowNumber, l.value)
                    }
                    i++
                }
                val res: String = formatter.toString()
                formatter.close()
                return res
            }
            // Zero terms are skipped, and a coefficient of 1 is written only for the constant
            // term. Example: [3, 0, 1] prints "3x^2 + 1" and [1, 2] prints "x + 2". Negative
            // values print with " - ".
            16 -> {
                val result = StringBuilder(degree() * 8)
                var degree = degree()
                while (degree >= 0) {
                    var coefficient = coefficient(degree)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else {
                            if (result.length > 0) {
                                result.append(" + ")
                            }
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                    degree--
                }
                return result.toString()
            }
        }
        return super.toString()
    }

    /**
     * Adds term by term after aligning the lowest degrees. The longer array's extra high-degree
     * terms are copied as they are. Example: [1, 2, 3] + [4, 5] gives [1, add(2, 4), add(3, 5)].
     * The constructor trims leading zeros if the top terms cancel, and adding zero returns the
     * other operand itself.
     */
    fun add(oposite: TaggedTask): TaggedTask {
        val field = owner as ModulusField
        if (field != oposite.owner as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return oposite
        }
        return if (oposite.isZero()) this else {
            var aCoefficients: IntArray = payload as IntArray
            var bCoefficients = oposite.payload as IntArray
            // Swaps so that a is the longer operand. Equal lengths also swap, which gives the same
            // sum.
            if (aCoefficients.size <= bCoefficients.size) {
                val temp = aCoefficients
                aCoefficients = bCoefficients
                bCoefficients = temp
            }
            val aLength = aCoefficients.size
            val bLength = bCoefficients.size
            val sumDiff = IntArray(aLength)
            val lengthDiff = aLength - bLength
            System.arraycopy(aCoefficients, 0, sumDiff, 0, lengthDiff)
            for (i in lengthDiff..aLength - 1) {
                sumDiff[i] = field.add(bCoefficients[i - lengthDiff], aCoefficients[i])
            }
            TaggedTask(field, sumDiff)
        }
    }

    /**
     * Applies the commands in order to the buffer in payload. If one throws, the message reports
     * the buffer length, the composition and the selection, and lists every command, with
     * lastCommand marking the one that failed; the original exception is kept as the cause. Owner
     * must already be an EditResult, and the new result replaces it.
     */
    fun applyCommands(commands: List<*>): EditResult {
        var lastCommand: EditCommand? = null
        try {
            val size = commands.size
            lastCommand = null
            for (i in 0 until size) {
                lastCommand = commands[i] as EditCommand
                lastCommand.applyTo(payload as EditingBuffer)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = ((payload as EditingBuffer).f0 as TextCursor).length()
            val composition = (payload as EditingBuffer).c().toString()
            val buffer = payload as EditingBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length +
                    ", composition=" + composition +
                    ", selection=" + rangeOf(buffer.X, buffer.Y).toString() + "):"
            )
            builder.append('\n')
            joinInto(commands, builder, transform = CommandDescriber(21, lastCommand, this))
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = payload as EditingBuffer
        val text = StyledText((buffer.f0 as TextCursor).toString())
        val current = payload as EditingBuffer
        val selection = rangeOf(current.X, current.Y)
        var chosen: Range? = null
        // If the previous result's selection was not collapsed, the selection is used exactly as
        // the buffer reports it. Otherwise it is rebuilt from its min and max.
        if (!(owner as EditResult).selection.isCollapsed) {
            chosen = selection
        }
        val range = chosen ?: rangeOf(selection.min, selection.max)
        val composition = (payload as EditingBuffer).c()
        val result = EditResult(text, range, composition)
        owner = result
        return result
    }

    override fun nextEndBoundary(offset: Int): Int {
        var index = offset
        do {
            index = (payload as TextCursor).following(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((owner as CharSequence)[index - 1]))
        return index
    }

    /**
     * Sets the cancelled flag before cancelling the future with interruption, so the task sees the
     * flag if it checks after waking. Owner is then cleared, so a second call does nothing.
     */
    fun cancelScheduled() {
        val handle = owner as ScheduledTaskHandle?
        if (handle != null) {
            (handle.cancelled as AtomicBoolean).set(true)
            (handle.future as ScheduledFuture<*>).cancel(true)
        }
        owner = null
    }

    /**
     * Same wrapping as setRepeatingBurst, but submits the burst once instead of repeating it.
     */
    @Throws(CameraAccessException::class)
    fun captureBurst(
        requests: List<CaptureRequest>,
        listener: Executor?,
        callback: CameraCaptureSession.CaptureCallback?
    ): Int {
        val callback_ = ExecutorCaptureCallback(listener, callback)
        val session = payload as SessionHandler
        return (owner as CameraCaptureSession).captureBurst(requests, callback_, session.handler)
    }

    /**
     * Drops both slots; afterwards every role method fails at its cast until the slots are set
     * again.
     */
    fun clear() {
        owner = null
        payload = null
    }
}
