/*
 * Acts as a single Runnable for many unrelated jobs, picking the job by kind and casting target to
 * the type that job uses. Several jobs repost this same instance, such as drag auto-scroll, fling,
 * the call timer and click repeat, so one object keeps running until its own state stops it.
 * drainQueue runs a SerialExecutor's queued tasks one at a time, claiming and releasing the
 * executor under its queue lock. Kind 12 drains a TaskQueue and hands itself back to the thread
 * pool if a task throws. Any kind without its own branch, including the 29 set by the
 * ConnectionSession constructor, reports a result to that session's listener.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.actionbar.WindowCallbackWrapper
import app.autoscroll.FlingAnimation
import app.autoscroll.FlingState
import app.cloud.api.SubscriptionTask
import app.connection.ConnectionClient
import app.connection.ConnectionSession
import app.core4.DispatchHolder
import app.drag.ViewPagerController
import app.executor.DelayedRunnable
import app.executor.SerialExecutor
import emoji.ClickRepeater
import app.loading.ContextHolder
import app.logging.DebugLog
import app.media.MediaPlayerWrapper
import app.media.ViewTextHolder
import app.multi.MultiTypeHolder
import app.chat2.PressState
import app.resources.ResourceReference
import app.rpc.RpcCall
import app.rpc.RpcChannel
import app.rpc.RpcResponseHandler
import app.schedule.StreamGroup
import app.tasklog.TaskLog
import app.tasks.Task
import app.tasks.TaskQueue
import app.tilecache.TileCache
import app.helpers.CachedLoader
import app.helpers.LoaderException
import app.tileproviders.TileProvider
import app.tiles.IdIterator
import app.tiles.SyncedIdSet
import app.tilesources.SelectableImage
import app.background2.TouchForwarder
import app.ui.listeners.BottomSheetController
import app.ui.listeners.DismissListenerHolder
import app.ui.listeners.ExtendedDialog
import app.viewcompat.ViewCompatState
import app.wakelock.WakeLockHolder
import app.widget.StatefulView
import async.CancellableFuture
import parcel.AnyHolder
import ru.pelrotra.talk.activities.CallActivity
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

class TaskDispatcher : Runnable {
	@JvmField
	val kind: Int
	@JvmField
	val target: Any?

	constructor(kind: Int, target: Any?) {
		this.kind = kind
		this.target = target
	}

	/**
	 * Kind 29 has no branch in run, so it falls to the else case, which expects a
	 * ConnectionSession target.
	 */
	constructor(r: ConnectionSession) : this(29, r)

	/**
	 * If draining throws an Error, the executor's state is set to 1 under the queue lock before
	 * the error is rethrown, so the executor is not left in state 4.
	 */
	private fun runWithRecovery() {
		try {
			drainQueue()
		} catch (e: Error) {
			val executor = target as SerialExecutor
			synchronized(executor.queue) { executor.state = 1 }
			throw e
		}
	}

	private fun notifyPending() {
		val c = target as RpcChannel
		// The pending call is read under the channel lock, and its listeners are notified only if
		// a call is set.
		synchronized(c.lock) {
			val call = c.pendingCall as RpcCall?
			if (call != null) call.notifyListeners()
		}
	}

	/**
	 * On the first pass, this claims the executor by bumping generation and setting state 4, then
	 * polls tasks until the queue is empty, which resets the state to 1. If the state is already
	 * 4, another drain owns the queue and this call exits at once. A RuntimeException from a task
	 * is logged and the loop continues. An interrupt seen between tasks is cleared so later tasks
	 * still run, and it is restored on exit.
	 */
	fun drainQueue() {
		var stillRunning = false
		var interrupted = false
		try {
			while (true) {
				val executor = target as SerialExecutor
				// null when another drain is already running or the queue is empty
				val nextTask: Runnable? = synchronized(executor.queue) {
					if (!stillRunning) {
						val executor2 = target as SerialExecutor
						if (executor2.state == 4) {
							return@synchronized null
						}
						executor2.generation++
						executor2.state = 4
						stillRunning = true
					}

					val executor3 = target as SerialExecutor
					val polled = executor3.queue.poll() as Runnable?
					if (polled == null) {
						val executor4 = target as SerialExecutor
						executor4.state = 1
					}
					polled
				}
				if (nextTask == null) break

				interrupted = interrupted or java.lang.Thread.interrupted()
				try {
					nextTask.run()
				} catch (t: RuntimeException) {
					DebugLog.error("SequentialExecutor", "Exception while executing runnable $nextTask", t)
				}
			}
		} finally {
			if (interrupted) {
				Thread.currentThread().interrupt()
			}
		}
	}

	override fun run() {
		when (kind) {
			0 -> {
				val scrollbar: FadeScrollbar = target as FadeScrollbar
				val mFadeOut: ValueAnimator = scrollbar.showHideAnimator
				// A fade-out starts only from animation state 2, or from state 1 after cancelling
				// the running animator; any other state returns with nothing changed.
				when (scrollbar.animationState) {
					2 -> {

					}
					1 -> {
						mFadeOut.cancel()
					}
					else -> {

						return
					}
				}
				scrollbar.animationState = 3
				// The animation runs from the current alpha down to 0 over 500 ms.
				mFadeOut.setFloatValues(mFadeOut.getAnimatedValue() as Float, 0.0f)
				mFadeOut.setDuration(500)
				mFadeOut.start()
			}
			1 -> {
				val event: CalendarEvent = target as CalendarEvent
				val c = event.selectedHolder
				if (c != null) {
					val timeMs: Long = System.currentTimeMillis()
					val lastUpdateTime: Long = event.dragScrollStartTime
					// invAccelX is how long auto-scroll has been running, or 0 when no scroll is
					// under way (start time Long.MIN_VALUE).
					val invAccelX = if ((lastUpdateTime != Long.MIN_VALUE)) timeMs - lastUpdateTime else 0L

					val layoutManager = event.recyclerView.getLayoutManager()!!
					if (event.tmpRect == null) {
						event.tmpRect = Rect()
					}
					val drawingBounds: Rect = event.tmpRect!!

					layoutManager.q(drawingBounds, c.itemView)

					var dx = 0
					if (layoutManager.r()) {
						val rightEdge = (event.selectedStartX + event.dX).toInt()
						dx = rightEdge - drawingBounds.left - event.recyclerView.getPaddingLeft()

						// Only scroll if we're scrolling towards the outside edge. If the
						// user is moving towards the middle, let the user do that for now.
						if (event.dX < 0 && dx < 0) {
							// RTL does not scroll
						} else if (event.dX > 0) {
							dx = rightEdge + drawingBounds.right + c.itemView.width -
								(event.recyclerView.getWidth() - event.recyclerView.getPaddingRight())
							// A non-positive overshoot means the item is still inside the padded
							// edge, so there is no horizontal scroll.
							if (dx <= 0) {
								dx = 0
							}
						} else {
							dx = 0
						}
					}
					var dy = 0
					if (layoutManager.s()) {
						val bottomEdge = (event.selectedStartY + event.dY).toInt()
						dy = bottomEdge - drawingBounds.top - event.recyclerView.getPaddingTop()
						if (event.dY < 0 && dy < 0) {
							// Up does not scroll
						} else if (event.dY > 0) {
							dy = bottomEdge +
								drawingBounds.bottom +
								c.itemView.height -
								(event.recyclerView.getHeight() - event.recyclerView.getPaddingBottom())
							if (dy <= 0) {
								dy = 0
							}
						} else {
							dy = 0
						}
					}
					// Each non-zero distance is passed to the callback with the item size and
					// elapsed time, and the returned value is the step actually scrolled.
					if (dx != 0) {
						dx = event.callback.interpolateScroll(
							event.recyclerView,
							c.itemView.width,
							dx, invAccelX
						)
					}
					if (dy != 0) {
						dy = event.callback.interpolateScroll(
							event.recyclerView,
							c.itemView.height,
							dy, invAccelX
						)
					}

					// When nothing scrolls, the start time is reset so the next drag measures from
					// zero. Otherwise, the first scrolling frame records the start time, the list
					// scrolls, the held item may move, and this runnable reposts itself for the
					// next frame after any queued scrollRunnable is removed.
					if (dx == 0 && dy == 0) {
						event.dragScrollStartTime = Long.MIN_VALUE
					} else {
						if (event.dragScrollStartTime == Long.MIN_VALUE) {
							event.dragScrollStartTime = timeMs
						}
						event.recyclerView.scrollBy(dx, dy)

						val updateC = event.selectedHolder
						if (updateC != null) {
							event.moveIfNecessary(updateC)
						}
						event.recyclerView.removeCallbacks(event.scrollRunnable)
						ViewCompatState.animatorMap
						event.recyclerView.postOnAnimation(this)
					}
				}
			}
			2 -> {
				(target as StaggeredGridLayoutManager).R0()
			}
			3 -> {
				val task = target as androidx.lifecycle.o1_2
				while (true) {
					val sharedIndex = task.Y as SyncedIdSet
					// Ids are taken from the shared IdIterator under the SyncedIdSet lock until it
					// is exhausted (-1), so several workers can share one iteration.
					val id: Long = synchronized(sharedIndex) {
						val idIterator = task.Z as IdIterator
						if (idIterator.hasNext()) idIterator.next() as Long else -1L
					}
					if (id == -1L) break
					// For each id not yet cached, providers are tried in list order. The first
					// non-null tile is stored under the cache map's lock and ends the search, and
					// a LoaderException moves on to the next provider.
					if ((task.e0 as TileCache).getTile(id) == null) {
						for (entry in task.X as ArrayList<*>) {
							val loader = entry as TileProvider
							try {
								if (loader is CachedLoader) {
									val image = loader.tileSourceRef.get()
									// skip sources whose policy flags have bit 2 set
									if (image is SelectableImage && (image.policy.flags and 2) != 0) {
										continue
									}
								}
								val drawable = loader.getLoader().loadTile(id)
								if (drawable != null) {
									val cache = task.e0 as TileCache
									synchronized(cache.cachedTiles as HashMap<*, *>) {
										(cache.cachedTiles as HashMap<Any, Any>).put(id, drawable)
									}
									break
								}
							} catch (e: LoaderException) {
							}
						}
					}
				}
			}
			4 -> {
				val activity = this.target as CallActivity
				// Each tick shows the elapsed time while the call is started, or a placeholder
				// otherwise, then increments the counter and reposts itself one second later.
				// onCallHourElapsed runs once, when the counter equals 3600 seconds.
				if (activity.callStarted) {
					activity.binding!!.statusLabel.text = DateUtils.formatElapsedTime(activity.elapsedCallSeconds)
					if (activity.elapsedCallSeconds.toInt() == 3600) {
						activity.onCallHourElapsed()
					}
				} else {
					activity.binding!!.statusLabel.text = "--:--"
				}
				activity.elapsedCallSeconds++
				activity.callTimerHandler.postDelayed(this, 1000)
			}
			5 -> {
				val holder: DismissListenerHolder = this.target as DismissListenerHolder
				holder.dismissListener.onDismiss(holder.dialog)
			}
			6 -> {
				val dialog: ExtendedDialog = this.target as ExtendedDialog
				if (dialog.contentView != null) {
					// requireHost is called only when there is a content view; the !! throws if it
					// returns null.
					dialog.requireHost()!!
				}
			}
			7 -> {
				(this.target as BottomSheetController).executePendingActions(true)
			}
			8 -> {
				val lastCast = (this.target as ContextHolder) as StreamGroup
				// Every track is reset, and any active session is detached and cleared. Then the
				// held media player is released, and both held values are cleared.
				for (track in lastCast.tracks) {
					track.reset(true)
					if (track.session != null) {
						track.session!!.setObserver(track.eventDispatcher)
						track.session = null
						track.sessionFormat = null
					}
				}
				val vp = lastCast.extractorHolder
				val mediaPlayer = vp.valueB as MediaPlayerWrapper?
				if (mediaPlayer != null) {
					mediaPlayer.release()
					vp.valueB = null
				}
				vp.valueC = null
			}
			9 -> {
				val task = this.target as SubscriptionTask
				// The upstream is disposed even if onComplete throws.
				try {
					task.downstream.onComplete()
				} finally {
					task.upstream.dispose()
				}
			}
			10 -> {
				val tf: TouchForwarder = this.target as TouchForwarder
				// Any other queued copy of this runnable is removed before deciding whether to
				// resend the last event.
				tf.removeCallbacks(this)
				if (tf.previousMotionEvent != null) {
					val isMouse: Boolean = tf.previousMotionEvent!!.getToolType(0) ==
						MotionEvent.TOOL_TYPE_MOUSE
					val masked: Int = tf.previousMotionEvent!!.getActionMasked()
					// A simulated event is sent unless the last event ended the gesture:
					// ACTION_UP, or for a mouse also ACTION_HOVER_EXIT. Hover moves and enters
					// repeat as ACTION_HOVER_MOVE, and everything else repeats as ACTION_MOVE,
					// reusing lastEventTime.
					if (if ((isMouse)) ((masked != MotionEvent.ACTION_HOVER_EXIT) && (masked != MotionEvent.ACTION_UP)) else (masked != MotionEvent.ACTION_UP)
					) {
						var action: Int
						if (masked != MotionEvent.ACTION_HOVER_MOVE && masked != MotionEvent.ACTION_HOVER_ENTER) {
							action = MotionEvent.ACTION_MOVE
						} else {
							action = MotionEvent.ACTION_HOVER_MOVE
						}
						(this.target as TouchForwarder).sendSimulatedEvent(
							tf.previousMotionEvent!!, action, tf.lastEventTime,
							false
						)
					}
				}
			}
			11 -> {
				val pressState = this.target as PressState
				if (pressState.pressed) {
					pressState.pressed = false
				}
			}
			12 -> {
				val queue: TaskQueue = this.target as TaskQueue
				while (true) {
					// Tasks are pulled under the queue lock until nextTask returns null. Timing is
					// measured and logged only when FINE logging is on. A throwing task makes this
					// runnable resubmit itself to the pool before rethrowing, so the remaining
					// tasks run on another thread.
					val task: Task = synchronized(queue) { queue.nextTask() } ?: return
					val group = task.group!!
					val loggingEnabled: Boolean = TaskQueue.logger.isLoggable(Level.FINE)
					val startNs: Long
					if (loggingEnabled) {
						startNs = System.nanoTime()
						TaskLog.log(task, group, "starting")
					} else {
						startNs = -1L
					}
					try {
						TaskQueue.runTask(queue, task)
					} catch (t: Throwable) {
						try {
							// hand the remaining work to a fresh worker before rethrowing
							(queue.backend.executor as ThreadPoolExecutor).execute(this)
							throw t
						} finally {
							if (loggingEnabled) {
								TaskLog.log(task, group, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNs))
							}
						}
					}

					if (loggingEnabled) {
						TaskLog.log(task, group, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNs))
					}
				}
			}
			13 -> {
				val mi: WindowCallbackWrapper = this.target as WindowCallbackWrapper
				val wrapped: Window.Callback = mi.windowCallback
				val menu: Menu = mi.obtainMenu()
				val mb = if (menu is MenuBuilder) menu else null
				// Item updates are suspended while the menu is cleared and rebuilt, and they are
				// resumed in finally even if the rebuild fails. If the wrapped callback declines
				// to create or prepare the options panel, the menu is left empty.
				mb?.suspendItemUpdates()
				try {
					menu.clear()
					if (!wrapped.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
						|| !wrapped.onPreparePanel(
							Window.FEATURE_OPTIONS_PANEL,
							null, menu
						)
					) {
						menu.clear()
					}
				} finally {
					mb?.resumeItemUpdates()
				}
			}
			14 -> {
				val holder: WakeLockHolder = this.target as WakeLockHolder
				synchronized(holder.lock) {
					// A wake lock still held at timeout is released. If it is still held
					// afterwards, the count is forced to 1 and it is released internally.
					if ((holder.isHeld())) {
						Log.e("WakeLock", holder.tag.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **")
						holder.release()
						if ((holder.isHeld())) {
							holder.count = 1
							holder.releaseInternal()
						}
					}
				} // end synchronized
			}
			15 -> {
				val holder: MultiTypeHolder = this.target as MultiTypeHolder
				// getAndSet clears the pending value atomically, so the callbacks are removed only
				// when a pending value was actually present.
				if ((holder.valueC as DelayedRunnable).pending.getAndSet(null) != null) {
					(holder.valueA as Handler).removeCallbacks(holder.valueC as DelayedRunnable)
				}
			}
			16 -> {
				runWithRecovery()
			}
			17 -> {
				notifyPending()
			}
			18 -> {
				(this.target as CancellableFuture).cancel(true)
			}
			19 -> {
				val res: ResourceReference = this.target as ResourceReference
				res.res = null
				res.pool = null
			}
			20 -> {
					val fa: FlingAnimation = this.target as FlingAnimation
					val view: android.view.View = fa.targetView
					val state: FlingState = fa.scroller
					if (fa.animating) {
						// A pending reset restarts every timing field before the frame is
						// computed.
						if (fa.needsReset) {
							fa.needsReset = false
							val t: Long = AnimationUtils.currentAnimationTimeMillis()
							state.startTime = t
							state.lastTime = t
							state.stopTime = -1L
							state.stopValue = 0.5f
						}
						// Animation stops once the ramp-down after stopTime has elapsed or
						// shouldAnimate returns false. Otherwise, the view first receives one
						// ACTION_CANCEL if requested, and then the list scrolls and this runnable
						// reposts itself for the next frame.
						if (((state.stopTime > 0
								) && (AnimationUtils.currentAnimationTimeMillis() > state.stopTime + state.rampDownDuration)) || !fa.shouldAnimate()) {
							fa.animating = false
						} else {
							if (fa.needsCancel) {
								fa.needsCancel = false
								// cancel event dispatching
								val downT: Long = SystemClock.uptimeMillis()
								val cancelEv: MotionEvent = MotionEvent.obtain(
									downT,
									downT, MotionEvent.ACTION_CANCEL, 0f, 0f, 0
								)
								view.onTouchEvent(cancelEv)
								cancelEv.recycle()
							}
							if (state.lastTime == 0L) {
								throw RuntimeException("Cannot compute scroll delta before calling start()")
							}
							val t: Long = AnimationUtils.currentAnimationTimeMillis()
							val interpolation: Float = state.interpolate(t)
							val deltaScrollY: Long = t - state.lastTime
							state.lastTime = t
							// The factor -4i² + 4i is 0 at i = 0 and i = 1 and peaks at 1 when i =
							// 0.5; for example, 16 ms, i = 0.5 and targetVelocity 2 scroll the
							// list by 32.
							val delta: Int =
								(deltaScrollY * (-4.0f * interpolation * interpolation + 4.0f * interpolation) * state.targetVelocity).toInt()
							fa.listView.scrollListBy(delta)
							ViewCompatState.animatorMap
							view.postOnAnimation(this)
						}
					}
				}
			21 -> {
				val ex: IOException = IOException("TIMEOUT")
				// The pending response is failed with a TIMEOUT IOException, and a warning is
				// logged only when fail returns true.
				if ((target as RpcResponseHandler).fail(ex))
					Log.w("Rpc", "No response")
			}
			22 -> {
				val repeater: ClickRepeater = target as ClickRepeater
				val h: Handler = repeater.handler
				// While a view is pressed, this clears earlier repeats tagged with that view,
				// reposts itself 50 ms later with the same tag, and fires the click.
				if (repeater.pressedView != null) {
					h.removeCallbacksAndMessages(repeater.pressedView)
					h.postAtTime(this, repeater.pressedView, SystemClock.uptimeMillis() + 50)
					repeater.clickListener.onClick(repeater.pressedView)
				}
			}
			23 -> {
				val view: TextView = (this.target as ViewTextHolder).textView as TextView
				// Setting the text to itself makes the TextView reapply its current text.
				view.setText(view.getText())
			}
			24 -> {
				val view: StatefulView = this.target as StatefulView
				// The pending update marker is cleared before the drawable state is refreshed, so
				// a new update can be scheduled.
				view.pendingStateUpdate = null
				view.drawableStateChanged()
			}
			25 -> {
				val toolbar: Toolbar = target as Toolbar
				toolbar.u()
			}
			26 -> {
				(this.target as ViewPagerController).setDragState(0)
			}
			27 -> {
				(this.target as ConnectionClient).process()
			}
			28 -> {
				val connection: ConnectionClient = (this.target as DispatchHolder).value as ConnectionClient
				(connection.client as com.google.android.gms.common.internal.a_2).e(connection.client.javaClass.name + " disconnecting because it was signed out.")
			}
			else -> {
				// The default branch, which includes kind 29, builds an AnyHolder and passes it to
				// the session listener's onConnectionResult.
				val msg: AnyHolder = AnyHolder(4, null, null)
				(this.target as ConnectionSession).listener.onConnectionResult(msg)
			}
		}
	}
}
