package ru.pelrotra.talk.threadsoverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.CurrentUserProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.json.threads.ThreadInfo
import urls.ApiUrls

/** What the threads overview shows: loading, the room's threads, or the failure. */
sealed class ThreadsState {
    object Loading : ThreadsState()
    data class Loaded(val threads: List<ThreadInfo>) : ThreadsState()
    data class Failed(val error: Throwable) : ThreadsState()
}

/** The threads of the room [roomToken], loaded from the server for the signed-in user. */
class ThreadsOverviewViewModel(
    private val ncApi: NcApi,
    private val currentUserProvider: CurrentUserProvider,
    private val roomToken: String,
) : ViewModel() {
    private val state = MutableStateFlow<ThreadsState>(ThreadsState.Loading)
    val threadsState: StateFlow<ThreadsState> get() = state

    fun loadThreads() {
        state.value = ThreadsState.Loading
        viewModelScope.launch {
            state.value = try {
                val user = withContext(Dispatchers.IO) { currentUserProvider.currentUser().blockingGet() }
                    ?: throw IllegalStateException("No current user")
                val reply = ncApi.getThreads(user.getCredentials(), ApiUrls.threadsUrl(user.baseUrl, roomToken))
                ThreadsState.Loaded(reply.ocs?.data.orEmpty().mapNotNull { it.thread })
            } catch (e: Exception) {
                ThreadsState.Failed(e)
            }
        }
    }
}
