/*
 * Runs one load chosen by stage against the given ScheduleState: 0 and 1 collect repository flows
 * into a ChatUpdateHandler, and any other value fetches a link reference for url and stores it in
 * links under key.
 */
package app.talk.state

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LinkPreviewLoader(
    private val viewModel: ScheduleState,
    private val url: String,
    private val key: String,
    private val stage: Int,
) {
    suspend operator fun invoke() {
        when (stage) {
            0 -> loadNextWeek()
            1 -> loadPreviousWeek()
            else -> loadPreview()
        }
    }

    private suspend fun loadNextWeek() {
        viewModel.repository.getNextWeek(url = url, userId = key).collect(ChatUpdateHandler(viewModel, 0))
    }

    private suspend fun loadPreviousWeek() {
        // Here url is passed as currentDate and key as classId.
        viewModel.repository.loadPreviousWeek(currentDate = url, classId = key).collect(ChatUpdateHandler(viewModel, 2))
    }


    private suspend fun loadPreview() {
        try {
            // Falls back to fetching the current user when none is cached yet
            val user = viewModel.userState.value
                ?: viewModel.currentUserProvider.getCurrentUser().getOrNull()
                ?: return
            // A null or blank base URL ends the load with nothing stored.
            if (user.baseUrl.isNullOrBlank()) {
                return
            } else {
                // loadReference runs on the IO dispatcher, and a null result leaves links
                // unchanged.
                val reference = withContext(Dispatchers.IO) {
                    loadReference(viewModel, user, url)
                }
                if (reference != null) {
                    viewModel.links.update { it + (key to reference) }
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged rather than rethrown, so invoke returns normally.
            Log.e("y1", "Error loading link preview for scheduled message", e)
        }

    }
}
