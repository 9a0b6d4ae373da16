/*
 * Runs one small job chosen by an integer kind, which makes a single Runnable class usable for
 * many unrelated callbacks across camera, surface, playback, metrics and audio-routing code. The
 * two untyped payloads, first and second, are cast to the types that the selected branch expects.
 * Passing the wrong types therefore fails with a ClassCastException only when run() executes, not
 * when the task is built. Kind 24 is the only branch that creates another DispatchTask: it posts a
 * kind 25 task to a Handler, so the device change is handled later on that Handler's thread.
 */
package app.dispatch5

import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import app.animation.n0_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.media.ImageWriter
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Handler
import android.util.ArrayMap
import android.util.Log
import android.util.Size
import android.view.Surface
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.media3.ui.PlayerView
import app.camera.image.e1_2
import app.camera.image.n1_2
import app.camera.image.q_2
import app.camera.image.s_2
import app.camera.image.w1_2
import h8.i0_2
import j0.a2_2
import j0.m2
import j0.y1_2
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import o7.o0_2
import o7.q0
import app.dispatch5.m_2
import v7.t_2
import v7.v0_2
import v7.v_2
import v7.y_2
import v7.z0_2
import camera.a0_2
import camera.j1_2
import x.r_2
import x7.x_2

/**
 * The meaning of first and second depends entirely on kind. Each branch below documents its own
 * pairing, and a task built with mismatched payloads throws when run.
 */
class DispatchTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * The arguments are stored in swapped order, with output as first and processor as second.
     * Branch 2 casts them in exactly that order.
     */
    constructor(processor: t0.e_2, output: m_2) : this(2, output, processor)

    /**
     * The view and index arguments are discarded. Only target and drawable are kept, so branch 4
     * finds the drawable in second.
     */
    constructor(target: uj.a_2, view: ImageView, index: Int, drawable: Drawable) : this(4, target, drawable)

    /**
     * Exactly one branch runs per call. Any kind not listed, including values above 27, falls
     * through to the else branch.
     */
    override fun run() {
        when (kind) {
            // The AtomicReference is read when the task runs, not when it is created. The wrapped
            // output therefore goes to whichever consumer is stored at that moment.
            0 -> {
                val output = first as m_2
                ((second as AtomicReference<*>).get() as g6.a_2).accept(d0.h_2(output))
            }
            // Creates a SurfaceTexture on one of two texture names and sizes its buffer to the
            // request. It wraps the texture in a Surface and hands that Surface to the request,
            // together with a callback that holds the processor, the texture and the surface. The
            // counter e0 is raised once per call.
            1 -> {
                val processor = first as t0.e_2
                val request = second as w1_2
                processor.e0++
                val surfaceManager: t0.c_2 = processor.s
                val isPreview = request.e
                val preview: Size = request.b
                u0.i_2.d(surfaceManager.Y as AtomicBoolean, true)
                u0.i_2.c(surfaceManager.e0 as Thread)
                // The preview flag picks both the texture name (n0 or o0) and the processor field
                // (i0 or j0) that keeps the resulting texture.
                val textureName = if (isPreview) surfaceManager.n0 else surfaceManager.o0
                val surfaceTexture = SurfaceTexture(textureName)
                // The default buffer size is set before the Surface is created, so frames from the
                // producer match the request, for example 1280x720.
                surfaceTexture.setDefaultBufferSize(preview.width, preview.height)
                val surface = Surface(surfaceTexture)
                request.a(surface, processor.Y, t0.d_2(processor, surfaceTexture, surface))
                // Only the non-preview texture gets a frame-available listener, and its callbacks
                // run on the Handler held in processor.Z.
                if (isPreview) {
                    processor.i0 = surfaceTexture
                } else {
                    processor.j0 = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.Z)
                }
            }
            // The Surface obtained from output is registered through processor.s and recorded in
            // h0, keyed by the output object.
            2 -> {
                val processor = second as t0.e_2
                val output = first as m_2
                val surface = output.c(processor.Y, n0.d_2(2, processor, output))
                processor.s.l(surface)
                processor.h0.put(output, surface)
            }
            3 -> {
                val view = first as PlayerView
                val bitmap = second as Bitmap
                PlayerView.a(view, bitmap)
            }
            // The drawable must implement Animatable; otherwise this cast throws.
            4 -> {
                val drawable = second as Drawable
                (drawable as Animatable).start()
            }
            5 -> {
                (first as FontCallback).j(second as Typeface)
            }
            // Each update acknowledges update.b pending operations, and its info is applied only
            // when the counter K reaches zero. For example, with K=3 an update with b=2 leaves 1
            // and is dropped, and the next update with b=1 reaches 0 and is applied. A
            // discontinuity request (d) sets M and L, which persist until an update is finally
            // applied.
            6 -> {
                val player = first as y_2
                val update = second as n0_2
                player.K -= update.b
                val pendingOperations = player.K
                if (update.d) {
                    player.L = update.e
                    player.M = true
                }
                if (pendingOperations == 0) {
                    val newInfo = update.f as v0_2
                    val timeline: q0 = newInfo.a
                    // This reads the timeline of the info currently held in p0, before p0 is
                    // replaced.
                    val previousEmpty = player.p0.a.p()
                    var mediaItemIndex = -1
                    // These two fields are reset only when the timeline goes from non-empty to
                    // empty.
                    if (!previousEmpty && timeline.p()) {
                        player.q0 = -1
                        player.r0 = 0L
                    }
                    // The check requires one child timeline per entry of player.q. Each entry then
                    // receives the child timeline at its own index.
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as z0_2).h)
                        on.m_2.v(timelines.size == player.q.size)
                        for (index in 0 until timelines.size) {
                            (player.q.get(index) as v_2).b = timelines.get(index) as q0
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    // M is true only if some update since the last applied one asked for a
                    // discontinuity. Without that, the index stays -1, the position keeps its
                    // initial value and no discontinuity is reported.
                    if (player.M) {
                        val bothEmpty = newInfo.a.p() && player.p0.a.p()
                        val samePeriod = newInfo.b.equals(player.p0.b)
                        val samePosition = newInfo.d == player.p0.s
                        // A discontinuity is suppressed when both timelines are empty, or when the
                        // period and the position are both unchanged.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            mediaItemIndex = player.K()
                            // The timeline fills the shared period object player.p, and the
                            // position is shifted by that period's e. For example, 5000000 +
                            // 1000000 gives 6000000. An empty timeline, or a period id whose b()
                            // is true, takes the position unchanged.
                            if (!timeline.p() && !newInfo.b.b()) {
                                val periodId: MediaPeriodId = newInfo.b
                                val requestedPositionUs = newInfo.d
                                val periodUid = periodId.a
                                val period: o0_2 = player.p
                                timeline.g(periodUid, period)
                                discontinuityPositionUs = requestedPositionUs + period.e
                            } else {
                                discontinuityPositionUs = newInfo.d
                            }
                        }
                    } else {
                        mediaItemIndex = -1
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // M is cleared before n0 so that the next batch starts without a pending
                    // discontinuity. L is left as it is.
                    player.M = false
                    player.n0(newInfo, 1, positionDiscontinuity, player.L, discontinuityPositionUs, mediaItemIndex, false)
                }
            }
            // The callback is removed from both the set b and the map c, so neither keeps a
            // reference to it.
            7 -> {
                val camera = first as w.l
                val callback = second as j0.m_2
                val callbacks: w.j_2 = camera.A
                (callbacks.b as HashSet<Any?>).remove(callback)
                (callbacks.c as ArrayMap<Any?, Any?>).remove(callback)
            }
            8 -> {
                val camera = first as w.l
                val completer = second as androidx.concurrent.futures.k<Any?>
                // The sequence id is read on the thread that runs this task. The future built from
                // it is then linked to the completer through m0.j_2.e.
                val sequenceId = camera.w()
                m0.j_2.e(l0.f_2.o(he.f_2(camera, sequenceId)), completer)
            }
            // Each pending callback is offered the result. Those that return true are collected
            // and removed only after the loop, because removing them from the HashSet while
            // iterating would throw ConcurrentModificationException.
            9 -> {
                val listener = first as a0.j_2
                val result = second as TotalCaptureResult
                val completed = HashSet<w.k>()
                val pending = listener.b as HashSet<w.k>
                for (captureCallback in pending) {
                    if (captureCallback.a(result)) {
                        completed.add(captureCallback)
                    }
                }
                if (!completed.isEmpty()) {
                    pending.removeAll(completed)
                }
            }
            10 -> {
                (first as y1_2).a(second as a2_2)
            }
            11 -> {
                // The Surface is released before the SurfaceTexture it was created from.
                val surface = first as Surface
                val texture = second as SurfaceTexture
                surface.release()
                texture.release()
            }
            // The use case's entry gets f set to false and is removed only if e is also false. An
            // unknown id just logs. camera.M() runs in every case.
            12 -> {
                val camera = first as a0_2
                val id = second as String
                camera.w("Use case " + id + " INACTIVE", null)
                val attachInfo = camera.s.Y as LinkedHashMap<Any?, Any?>
                if (attachInfo.containsKey(id)) {
                    val useCaseState = attachInfo.get(id) as m2
                    useCaseState.f = false
                    if (!useCaseState.e) {
                        attachInfo.remove(id)
                    }
                }
                camera.M()
            }
            13 -> {
                val camera = first as w.l
                val sessionCallback = second as w.n0_2
                (camera.b.b as HashSet<Any?>).remove(sessionCallback)
            }
            // Builds one q_2 per camera id, each holding a single-element id list. The list is
            // published through n and used to complete the completer. An x.a_2 failure publishes a
            // null list with the wrapped error and fails the completer. Any other exception
            // propagates and leaves the completer incomplete.
            14 -> {
                val presenceSource = first as e1_2
                val completer = second as androidx.concurrent.futures.k<Any?>
                try {
                    val cameraIds = (presenceSource.f0_3 as r_2).c()
                    val cameras = ArrayList<q_2>(cameraIds.size)
                    for (cameraId in cameraIds) {
                        cameras.add(q_2(arrayListOf(cameraId), null))
                    }
                    Log.d(
                        "Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: " + cameras.joinToString()
                    )
                    presenceSource.n(cameras, null)
                    completer.b(cameras)
                } catch (e: x.a_2) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val error = s_2(e)
                    presenceSource.n(null, error)
                    completer.c(error)
                }
            }
            15 -> {
                (first as j1_2).c(second as androidx.concurrent.futures.k<Any?>)
            }
            // The image is handled first, then the holder's flag is cleared. The ImageWriter is
            // closed only if the holder has one.
            16 -> {
                val image = first as n1_2
                val writerHolder = second as tr.g_2
                image.d()
                (writerHolder.Y as AtomicBoolean).set(false)
                val writer = writerHolder.X as ImageWriter?
                if (writer != null) {
                    writer.close()
                }
            }
            // Kinds 17 through 21 each pass one metrics event type to the matching report method
            // of the object held in d.
            17 -> {
                val metricsListener = first as w7.i_2
                metricsListener.d.reportTrackChangeEvent(second as TrackChangeEvent)
            }
            18 -> {
                val metricsListener = first as w7.i_2
                metricsListener.d.reportNetworkEvent(second as NetworkEvent)
            }
            19 -> {
                val metricsListener = first as w7.i_2
                metricsListener.d.reportPlaybackErrorEvent(second as PlaybackErrorEvent)
            }
            20 -> {
                val metricsListener = first as w7.i_2
                metricsListener.d.reportPlaybackMetrics(second as PlaybackMetrics)
            }
            21 -> {
                val metricsListener = first as w7.i_2
                metricsListener.d.reportPlaybackStateEvent(second as PlaybackStateEvent)
            }
            // The empty synchronized block makes this thread wait until no other thread holds the
            // lock on second. Only then does it report event id 1013 for the period taken from
            // Z.f0.
            22 -> {
                val listener = first as i0_2
                synchronized(second as v7.c_2) {}
                val player: t_2 = listener.b
                val analyticsCollector: w7.d_2 = player.s.t
                analyticsCollector.L(
                    analyticsCollector.H(analyticsCollector.Z.f0 as MediaPeriodId),
                    1013,
                    w7.c_2(3)
                )
            }
            23 -> {
                val listener = first as i0_2
                val counters = second as v7.b_2
                val player: t_2 = listener.b
                tr.t_2.t(player.s.G, counters)
            }
            // A null routed device posts nothing. Otherwise the device is handed to the Handler in
            // Z as a kind 25 task.
            24 -> {
                val routingListener = first as ta.v_2
                val deviceInfo = (second as AudioRouting).routedDevice
                if (deviceInfo != null) {
                    (routingListener.Z as Handler).post(DispatchTask(25, routingListener, deviceInfo))
                }
            }
            // Nothing changes unless e0 and the capabilities object are both present and the
            // device differs from the stored i. Repeating the same device is ignored. A new device
            // is stored first and then used to recompute the capabilities passed to c.
            25 -> {
                val routingListener = first as ta.v_2
                val deviceInfo = second as AudioDeviceInfo
                if ((routingListener.e0 as x7.t_2?) != null) {
                    val capabilities: x7.e_2? = ((routingListener.Y as qf.d_2).X as x_2).h
                    if (capabilities != null && !deviceInfo.equals(capabilities.i as AudioDeviceInfo?)) {
                        capabilities.i = deviceInfo
                        capabilities.c(
                            x7.b_2.c(capabilities.b as Context, capabilities.j as AudioAttributes, deviceInfo)
                        )
                    }
                }
            }
            26 -> {
                // pendingState may be null, and the local set then stays empty.
                val pendingState = first as f0.c_2?
                val presenceSource = second as e1_2
                val pendingUpdates = HashSet<Any?>()
                if (pendingState != null) {
                    pendingUpdates.addAll(pendingState.a)
                }
                presenceSource.g0_3 as b1.a_2
            }
            27 -> {
                val observer = first as ys.c_2
                val request = second as w1_2
                (observer.X as PreviewView).o0.e(request)
            }
            else -> {
                // The current request is cleared only if it is the very same instance (identity,
                // not equality). A completion for an older request therefore leaves a newer one in
                // place. The release callback l is nulled after it is invoked, so running the task
                // again does not call it a second time.
                val surfaceProvider = first as z0.q_2
                val request = second as w1_2
                val currentRequest = surfaceProvider.h
                if (currentRequest != null && currentRequest === request) {
                    surfaceProvider.h = null
                    surfaceProvider.g = null
                }
                val releaseCallback: bb.o_2? = surfaceProvider.l
                if (releaseCallback != null) {
                    releaseCallback.a()
                    surfaceProvider.l = null
                }
            }
        }
    }
}
