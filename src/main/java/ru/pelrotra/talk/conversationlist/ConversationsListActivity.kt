package ru.pelrotra.talk.conversationlist

import android.media.MediaPlayer
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import compat.HostActivity
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The conversation list screen; its members are the ones the first commit's listeners use. */
class ConversationsListActivity : HostActivity() {
    val viewModel: ConversationsListViewModel by lazy { ViewModelProvider(this)[ConversationsListViewModel::class.java] }

    /**
     * The screen's views: [Binding.overlayView] covers the list until app.support.DispatchAdapter.dismissOverlay hides it;
     * the toolbar's [Binding.titleText] and [Binding.searchText] take turns, and [Binding.addButtonFab] starts a conversation.
     */
    val binding: Binding by lazy { Binding(View(this), View(this), View(this), View(this)) }

    class Binding(@JvmField val overlayView: View, @JvmField val titleText: View, @JvmField val addButtonFab: View, @JvmField val searchText: View)

    /** Whether the list can load further conversations when scrolled down (false until the list says so). */
    val conversationsState = app.subjects.Conversations(io.reactivex.subjects.BehaviorSubject.createDefault(false))

    /** Builds the toolbar's menu anew (its items change once the overlay is gone). */
    fun reload() = invalidateOptionsMenu()

    /** Redraws the screen. */
    fun refresh() = window.decorView.invalidate()

    /** Shows the conversations anew after one of them changed on the server. */
    fun refreshConversations() = refresh()

    /** The filter sheet was closed with no filter on: the conversations are shown anew. */
    fun onFiltersCleared() = refreshConversations()

    /** Shows [text] briefly over the list (a toast: the list's Material snackbar host is not built). */
    fun showSnackbar(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }
}

/** The conversation list's state: its sound [player] and the [taskQueue] its player calls run on. */
class ConversationsListViewModel : ViewModel() {
    val player = MediaPlayer()
    val taskQueue = TaskQueue()

    override fun onCleared() {
        taskQueue.enqueue({ player.release() }, true)
        taskQueue.shutdown()
        super.onCleared()
    }

    /** Runs tasks one at a time, in order, off the main thread. */
    class TaskQueue {
        private val executor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())

        /** Queues [task]; with [clearPending] the tasks not yet started are dropped first. */
        fun enqueue(task: () -> Unit, clearPending: Boolean) {
            if (clearPending) executor.queue.clear()
            executor.execute(task)
        }

        /** Runs the tasks already queued, then lets the worker thread end. */
        fun shutdown() {
            executor.shutdown()
        }
    }
}
