package ru.pelrotra.talk.threadsoverview

import androidx.activity.ComponentActivity

/**
 * The threads overview of a room, with the members its compiled content reads (app.calendar.EventPillContent,
 * app.ui4.ThemedContentLambda kind 3): its view model and [retry].
 */
class ThreadsOverviewActivity : ComponentActivity() {
    lateinit var threadsOverviewViewModel: ThreadsOverviewViewModel

    /** Loads the threads again. */
    fun retry() = threadsOverviewViewModel.loadThreads()
}
