/*
 * Routes RecyclerView scroll callbacks to one of several behaviors chosen by kind, with target
 * cast to the type that behavior expects. On each scroll, kind 0 recomputes a FadeScrollbar's
 * visibility and thumb geometry from the list's offsets and ranges, and kind 4 forwards the event
 * to the dialog list. On scroll-state changes, kinds 1 and 3 request more data once scrolling
 * stops, and kind 2 toggles the chat send button. A kind with no branch in a callback does nothing
 * there, and a target of the wrong type fails its cast.
 */
package app.animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import app.adapters.ConsumerAdapter
import app.callbacks.ObservableSubscription
import app.filter.SharedItemsLoaded
import app.filter.SharedItemsState
import app.filter.SharedItemsViewModel
import app.lazy.holder.LazyInitializer
import app.notifications.LoadErrorState
import app.notifications.LoadStatus
import app.observers.CallbackObserver
import app.schedulers.UiSchedulers
import app.sharedrepo.SharedItemsRepositoryImpl
import app.subjects.Conversations
import app.brinolin.ListDialogTask
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView
import io.reactivex.internal.functions.Functions
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import ru.pelrotra.talk.shareditems.activities.SharedItemsActivity
import kotlin.math.min

/**
 * kind selects the branch in each callback, and target must match the type that branch casts to,
 * so one instance serves only the behaviors of its own kind.
 */
class ScrollEventDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : OnScrollListener() {
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		when (kind) {
			0 -> {
				val scrollbar: FadeScrollbar = target as FadeScrollbar
				val mHOffset: Int = recyclerView.computeHorizontalScrollOffset()
				val mVOffset: Int = recyclerView.computeVerticalScrollOffset()

				val mScrollbarMinimumRange: Int = scrollbar.scrollbarMinimumRange
				val mVRange: Int = scrollbar.recyclerView.computeVerticalScrollRange()
				val mHRange: Int = scrollbar.recyclerView.computeHorizontalScrollRange()
				// A bar is needed only when the content is longer than the viewport and the
				// viewport is at least the minimum range; for example, height 1000, range 3000 and
				// minimum 48 give true.
				scrollbar.needVerticalScrollbar = ((mVRange - scrollbar.recyclerViewHeight > 0)
					&& (scrollbar.recyclerViewHeight >= mScrollbarMinimumRange))
				scrollbar.needHorizontalScrollbar = ((mHRange - scrollbar.recyclerViewWidth > 0)
					&& (scrollbar.recyclerViewWidth >= mScrollbarMinimumRange))

				// With neither bar needed, the scrollbar goes to state 0, and the call is skipped
				// when it is already in state 0.
				if (!scrollbar.needVerticalScrollbar && !scrollbar.needHorizontalScrollbar) {
					if (scrollbar.scrollbarState != 0) {
						scrollbar.updateState(0)
					}
				} else {
					if (scrollbar.needVerticalScrollbar) {
						val middleScreenPos: Float = (scrollbar.recyclerViewHeight.toFloat() / 2.0f)
						// The thumb center maps the viewport's middle into track coordinates; for
						// example, height 1000, offset 500 and range 4000 give (500 + 500) * 1000
						// / 4000 = 250.
						scrollbar.verticalThumbCenterY = ((middleScreenPos + mVOffset.toFloat()) * scrollbar.recyclerViewHeight.toFloat() / mVRange).toInt()
						// The thumb is the viewport's share of the content, capped at the full
						// height, and integer division rounds down; 1000 * 1000 / 4000 gives 250.
						scrollbar.verticalThumbHeight = min(scrollbar.recyclerViewHeight, (scrollbar.recyclerViewHeight * scrollbar.recyclerViewHeight) / mVRange)
					}
					if (scrollbar.needHorizontalScrollbar) {
						val middleScreenPos: Float = (scrollbar.recyclerViewWidth.toFloat() / 2.0f)
						scrollbar.horizontalThumbCenterX = ((middleScreenPos + mHOffset.toFloat()) * scrollbar.recyclerViewWidth.toFloat() / mHRange).toInt()
						scrollbar.horizontalThumbWidth = min(scrollbar.recyclerViewWidth, (scrollbar.recyclerViewWidth * scrollbar.recyclerViewWidth) / mHRange)
					}
					// Only states 0 and 1 are moved to 1, so any other state is left as the
					// scrollbar set it.
					if (scrollbar.scrollbarState == 0
						|| scrollbar.scrollbarState == 1
					) {
						scrollbar.updateState(1)
					}
				}
			}
			4 -> {
				(this.target as DialogRecyclerView).p0()
			}
		}
	}

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		when (kind) {
			1 -> {
				val activity: ConversationsListActivity = this.target as ConversationsListActivity
				val conversations: Conversations = activity.conversationsState

				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// The stored value is expected to be a Boolean unless loading has completed or
					// failed.
					val loadState: Any? = conversations.valueRef.get()

					// a completed or failed state carries no value
					val canScrollDown: Boolean? = (if (loadState !== LoadStatus.COMPLETE && loadState !is LoadErrorState) loadState else null) as Boolean?
					if (!canScrollDown!!) {
						// Once scrolling settles with false stored, an observer is subscribed that
						// runs a ListDialogTask for this activity; errors go to the missing-error
						// handler.
						conversations.subscribeObserver(
							CallbackObserver(
								ConsumerAdapter(19, ListDialogTask(activity, 1)),
								Functions.ON_ERROR_MISSING,
								Functions.EMPTY_ACTION
							)
						)
					}
				}
			}
			2 -> {
				val activity: ChatActivity = this.target as ChatActivity

				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// At the bottom, both buttons are hidden; elsewhere, the send button appears
					// only while the cancel button is not shown.
					if (activity.isScrolledToBottom()) {
						activity.binding.cancelButton.setVisibility(View.GONE)
						activity.binding.sendButton.setVisibility(View.GONE)
					} else {
						if (activity.binding.cancelButton.isShown) {
							activity.binding.sendButton.setVisibility(View.GONE)
						} else {
							activity.binding.sendButton.setVisibility(View.VISIBLE)
						}
					}
				}
			}
			3 -> {
					// SharedItemsActivity recyclerView load more listener
					val scrolledToBottom: Boolean = !recyclerView.canScrollVertically(1)
					// Loading is requested only when the list cannot scroll further down and has
					// come to rest.
					if (scrolledToBottom) {
						if (newState == RecyclerView.SCROLL_STATE_IDLE) {
							val viewModel: SharedItemsViewModel = (target as SharedItemsActivity).viewModel
							val state: SharedItemsState? = viewModel.viewState.value as SharedItemsState?
							if (state is SharedItemsLoaded) {
								val cursor = state.cursor
								// Only a loaded state whose cursor reports more items triggers a
								// request starting at nextOffset; loading runs on the background
								// scheduler and results are delivered on the main thread to the
								// view model's subscription.
								if (cursor.hasMore) {
									(viewModel.repository as SharedItemsRepositoryImpl).loadItems(viewModel.repositoryParameters, state.selectedType, cursor.nextOffset)
										.subscribeOn(LazyInitializer.background)
										.observeOn(UiSchedulers.mainThread())
										.subscribe(ObservableSubscription(viewModel, 12))
								}
							}
						}
					}
				}
		}
	}
}
