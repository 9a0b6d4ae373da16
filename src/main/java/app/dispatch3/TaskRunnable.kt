/*
 * Runs one of many unrelated small jobs, chosen by the integer kind, on the two untyped arguments
 * given to the constructor. Each branch of run casts first and second to the types that job
 * expects, so a caller must pair every kind with matching argument types or the cast throws
 * ClassCastException. The jobs cover camera surface and texture handling, lifecycle and registry
 * bookkeeping, web capture permissions, network type detection, event posting and a few UI
 * updates. Any kind without its own branch, including negative values and values above 28, falls
 * through to the final surface provider job.
 */
package app.dispatch3

import android.content.Context
import android.content.IntentFilter
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.ImageWriter
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.LongSparseArray
import android.view.Surface
import android.webkit.PermissionRequest
import android.widget.PopupWindow
import androidx.concurrent.futures.k
import androidx.concurrent.futures.n_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.r0_2
import app.background.LockScope
import app.call.ObserverWrapper
import app.call.SystemEventReceiver
import app.camera.image.CaptureResult2
import app.camera.image.SurfaceRequest
import app.click.ListHolder
import app.core2.PendingTask
import app.dispatch4.Logger
import app.dispatch4.PermissionChecker
import app.dispatch5.CameraSession
import app.dispatch5.SurfaceCallback
import app.dispatch5.SurfaceListener
import app.dispatch5.SurfaceProvider
import app.animation.DiffCallback
import app.animation.FlowHolder
import app.filesystem.ChatSession
import app.lockscreen.SharedHelpers
import app.shared.SwitchingHolder
import app.support.MultiRoleDelegate
import app.talk.TalkQueryDispatcher
import app.ui.util.AppUtils
import camera.ImageReleaseListener
import camera.RunnableTask
import emoji.EmojiDiffCallback
import video.TextureHolder
import capture.CameraRegistry
import capture.CameraStateHolder
import capture.DeferrableSurface
import capture.LifecycleBinder
import capture.LiveDataHub
import capture.SurfaceHolder
import imaging.ImageCache
import events.EventBus
import rendering.SurfaceSupplier
import channels.ChannelEvent
import subscriptions.SubscriptionEvent
import subscriptions.SubscriptionHost
import calls.CallManager
import messaging.ChannelHost
import signaling.CallEvent
import observers.StateListener
import sessions.SessionIds
import permissions.PermissionStatus
import platform.AudioRouteCallback
import platform.ExecutorHolder
import platform.NetworkHandler
import platform.NetworkTask
import platform.TelephonyCallback
import ru.pelrotra.talk.settings.SettingsActivity
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity
import ru.torvanex.pelrotra.mobile.R
import threading.ThreadGuard
import playback.FlowTransform
import playback.TextureListener
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The kind value alone decides how first and second are read, and nothing is checked before the
 * casts in run.
 */
class TaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // The result is delivered only when the request has a callback; a missing callback
            // throws IllegalStateException instead of dropping the result.
            0 -> run { val request=first as ImageAnalysisRequest; val result=second as CaptureResult2; val callback=request.callback ?: throw IllegalStateException("One and only one callback is allowed."); callback.onResult(result) }
            // The old texture and surface are read before the holder is overwritten. Every
            // listener is moved to the new surface before the old pair is released, so no listener
            // is left holding a released surface.
            1 -> run { val h=first as TextureHolder; val t=second as SurfaceTexture; val o=h.surfaceTexture; val os=h.surface; val s=Surface(t); h.surfaceTexture=t; h.surface=s; (h.listeners as CopyOnWriteArrayList<TextureListener>).forEach{it.host.setSurfaceTexture(s)}; o?.release(); os?.release() }
            // Because the release is in a finally block, the lock scope is released even when the
            // wrapped work throws.
            2 -> run { val l=first as LockScope; val w=second as Runnable; try { w.run() } finally { l.release() } }
            3 -> (first as LifecycleBinder).owner().registry().register(second as r0_2)
            4 -> (first as LiveDataHub).registry().subscribe(second as ObserverWrapper)
            // Removing the binder and clearing the session happen under the registry lock. When
            // the last callback is removed, the session is completed with null and the session and
            // camera id are cleared, so a session must be set at that moment.
            5 -> run { val r=first as CameraRegistry; val t=second as LifecycleBinder; synchronized(r.lock){r.callbacks.remove(t); if(r.callbacks.isEmpty()){r.session!!.complete(null); r.session=null; r.cameraId=null}} }
            6 -> run {
                val withActiveFuture = first as DeferrableSurface
                val callSiteInfo = second as String?
                try {
                    // get blocks until the surface's future finishes, so this branch should run on
                    // a thread that may wait.
                    withActiveFuture.future.get()
                    // Termination reports the active count after this decrement, together with the
                    // current termination code.
                    withActiveFuture.terminate(
                        DeferrableSurface.activeCount.decrementAndGet(),
                        DeferrableSurface.terminationCode.get(),
                        "Surface terminated"
                    )
                } catch (e: Exception) {
                    // The call-site text passed as second is logged so that the unexpected failure
                    // can be traced to where the surface was created.
                    Logger.warn("DeferrableSurface", "Unexpected surface termination for $withActiveFuture\nStack Trace:\n$callSiteInfo")
                    // The closed flag and use count are read under the surface's lock, so the
                    // message shows one consistent snapshot of both.
                    synchronized(withActiveFuture.lock) {
                        val logMessage = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            withActiveFuture, withActiveFuture.closed, withActiveFuture.useCount
                        )

                        throw IllegalArgumentException(logMessage, e)
                    }
                }
            }


            // The surface holder stored as the entry's key receives the camera state holder's
            // current state.
            7 -> run { val e=first as Map.Entry<*,*>; val s=second as CameraStateHolder; (e.key as SurfaceHolder).update(s.state) }
            // The listener is called only when the live data at the holder's first slot currently
            // holds a non-null state holder.
            8 -> run { val s=first as SwitchingHolder; val h=second as StateListener; ((s.first as androidx.lifecycle.q0<*>).d() as CameraStateHolder?)?.let { h.accept(it.state) } }
            9 -> run { val b=first as ImageCache; val m=second as LongSparseArray<android.view.translation.ViewTranslationResponse>; SharedHelpers.applyTranslationResponses(b, m) }
            10 -> run { val a=first as PermissionChecker; val owner=second as m0_2<*>; PermissionChecker.verify(a, owner) }
            // The latch is counted down in finally, so a thread waiting on it is released even
            // when the task throws.
            11 -> run { val r=first as RunnableTask; val l=second as CountDownLatch; try { r.run() } finally { l.countDown() } }
            12 -> run { SessionIds.attach(first as ChatSession, (second as UUID).toString()) }
            // For example, resources VIDEO_CAPTURE, AUDIO_CAPTURE and a third unrelated one give
            // CAMERA and RECORD_AUDIO plus two capture resources, and the unrelated resource is
            // never granted.
            13 -> run {
                val activity = first as TalkCallActivity
                val request = second as PermissionRequest
                // Translate the web page's capture requests into Android runtime permissions
                val permissions = LinkedHashSet<String>()
                val captureResources = ArrayList<String>()
                for (resource in request.resources) {
                    if (resource == "android.webkit.resource.VIDEO_CAPTURE") {
                        permissions.add("android.permission.CAMERA")
                        captureResources.add(resource)
                    } else if (resource == "android.webkit.resource.AUDIO_CAPTURE") {
                        permissions.add("android.permission.RECORD_AUDIO")
                        captureResources.add(resource)
                    }
                }
                // A request with no video or audio capture resource is denied outright.
                if (permissions.isEmpty()) {
                    request.deny()
                } else {
                    val missing = ArrayList<String>()
                    for (permission in permissions) {
                        // Any status other than 0 counts as not granted.
                        if (PermissionStatus.check(activity, permission) != 0) {
                            missing.add(permission)
                        }
                    }
                    if (missing.isEmpty()) {
                        // Only the recognised capture resources are granted, never the request's
                        // full list.
                        request.grant(captureResources.toTypedArray())
                    } else {
                        // The request is stored on the activity before the launcher starts, so it
                        // stays reachable while the system permission prompt is open.
                        activity.pendingPermissionRequest = request
                        activity.permissionLauncher.launch(missing.toTypedArray())
                    }
                }
            }
            14 -> run { val observable=first as k<Any?>; val subscription=second as n_2<*>; observable.b(null); subscription.cancel(true) }
            // The row text shows the change label when the holder's s field is set, and the setup
            // label otherwise.
            15 -> run { val h=first as kotlin.jvm.internal.y_2; val a=second as SettingsActivity; (h.s!=null).also { a.binding.rowText.setText(if(it) R.string.nc_client_cert_change else R.string.nc_client_cert_setup) } }
            16 -> (first as ImageReleaseListener).onImageReleased(second as ImageWriter)
            // The old items are copied before being replaced, so the diff compares the previous
            // list with the new one and sends only the differences to the delegate.
            17 -> run { val h=first as ListHolder; val l=second as List<Any?>; val o=ArrayList(h.items as List<Any>); h.items=l; DiffCallback.calculate(EmojiDiffCallback(o, l, TalkQueryDispatcher(23))).dispatchUpdatesTo(MultiRoleDelegate(4, h)) }
            // Mirrors the popup's drift from its expected position back to the other side
            18 -> run { val p=first as PopupWindow; val o=second as Point; val u=p.contentView; val l=IntArray(2); u.getLocationOnScreen(l); val n=Point(l[0],l[1]); if(n.x!=o.x||n.y!=o.y) p.update(if(n.x>o.x)o.x-(n.x-o.x) else o.x+(o.x-n.x), if(n.y>o.y)o.y-(n.y-o.y) else o.y+(o.y-n.y), -1, -1) }
            // The error is shown only when the editor is no longer loading; the text in quotes is
            // the user-facing message and includes the reported state.
            19 -> run { val activity=first as OfficeEditorActivity; val state=second as String?; if (!activity.isLoading()) activity.setError("Не удалось загрузить редактор: $state") }
            // The shared AudioManager is refreshed before the callback runs, so the callback sees
            // the current service.
            20 -> run { val context=first as Context; val listener=second as AudioRouteCallback; AppUtils.audioManager=context.getSystemService("audio") as AudioManager?; listener.onRouteChanged() }
            // The event is posted on the bus held in the subscription host's connection.
            21 -> run { val host=first as SubscriptionHost; val event=second as SubscriptionEvent; (host.connection.first as EventBus).registry.post(event) }
            // The event is posted on the bus held by the host's channel.
            22 -> run { val host=first as ChannelHost; val event=second as ChannelEvent; (host.channel.bus as EventBus).registry.post(event) }
            23 -> run { val host=first as CallManager; val event=second as CallEvent; host.onCallEvent(event) }
            // The transformed flow is stored even when the handler's looper thread has died; only
            // the posting of the network task is skipped in that case.
            24 -> run { val r=first as FlowHolder; val s=second as FlowTransform; r.flow=s.eval(r.flow); val onAtomicResult=r.flow; val m=NetworkTask(r, onAtomicResult, 1); val k=r.callbackHandler as NetworkHandler; if(k.handler.looper.thread.isAlive) k.post(m) }


            // The receiver gets the executor holder and listens only for the connectivity change
            // action.
            25 -> run { val c=first as ExecutorHolder; val t=second as Context; t.registerReceiver(SystemEventReceiver(6, c), IntentFilter().also { it.addAction("android.net.conn.CONNECTIVITY_CHANGE") }) }
            // Maps the active network to a network type code; code 5 on API 31+ is refined through a telephony callback
            26 -> run { val m=first as SystemEventReceiver; val ct=second as Context; val r=m.target as ExecutorHolder; val cm=ct.getSystemService("connectivity") as ConnectivityManager?; val x=run { if(cm==null) return@run 0; val ni=try { cm.activeNetworkInfo } catch(e:SecurityException) { return@run 0 }; if(ni==null||!ni.isConnected) return@run 1; when(ni.type) { 1 -> return@run 2; 0,4,5 -> return@run when(ni.subtype) { 1,2 -> return@run 3; 18 -> return@run 2; 13 -> return@run 5; in intArrayOf(3,4,5,6,7,8,9,10,11,12,14,15,17) -> return@run 4; 20 -> return@run if(Build.VERSION.SDK_INT>=29) 9 else 0; else -> return@run 6 }; 6 -> return@run 5; 9 -> return@run 7; else -> return@run 8 } }; if(Build.VERSION.SDK_INT>=31&&x==5) try { val t=ct.getSystemService("phone") as TelephonyManager; val b=TelephonyCallback(r); t.registerTelephonyCallback(r.executor as Executor, b); t.unregisterTelephonyCallback(b) } catch(e:RuntimeException) { r.updateNetworkType(5) } else r.updateNetworkType(x) }
            // The frame counter is increased and both ThreadGuard checks run before any texture is
            // created. The texture's buffer takes the requested resolution, so a 1280 by 720
            // request gives a 1280 by 720 default buffer. The cancel task is registered before the
            // surface is handed over, and the frame listener is attached last, on the session's
            // handler.
            27 -> run { val s=first as CameraSession; val r=second as SurfaceRequest; s.frameCount++; val h=s.holder; ThreadGuard.requireState(h.flag as AtomicBoolean, true); ThreadGuard.requireThread(h.thread as Thread); val id=h.textureId; val t=SurfaceTexture(id); val sz=r.resolution; t.setDefaultBufferSize(sz.width, sz.height); val vs=Surface(t); val e=s.executor; r.registerCancel(e, PendingTask(12, s, r)); r.provideSurface(vs, e, SurfaceCallback(s, r, t, vs)); t.setOnFrameAvailableListener(s, s.handler) }
            // The listener is added to the session's surface listeners.
            28 -> (first as CameraSession).surfaceListeners.add(second as SurfaceListener)
            else -> run { val s=first as CameraSession; val p=second as SurfaceProvider; val vs=p.obtainSurface(s.executor, SurfaceSupplier(1, s, p)); s.holder.attach(vs); s.surfaces.put(p, vs) }
        }
    }
}
