/*
 * Applies results to the calendar view model's uiState according to switchId: 0 handles a
 * permission map, 1 handles a picked file Uri and any other value handles an event draft.
 */
package app.calendar

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui2.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultHandler(
    private val viewModel: CalendarViewModel,
    private val switchId: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val state = viewModel.uiState
        when (switchId) {
            0 -> {
                val values = value as Map<*, *>
                // all() is true on an empty map, so an empty result clears
                // needsCalendarPermission, while a single false value sets it.
                val locationPermissionsGranted = values.values.all { it as Boolean }
                state.value = state.value.copy(needsCalendarPermission = !locationPermissionsGranted)
                if (locationPermissionsGranted) {
                    viewModel.fetchCalendarList()
                    val selectedEntity = viewModel.selectedEntity
                    // A reload resumes only if a sync was left pending with a recorded time; for
                    // example, lastSyncMillis 0 skips it.
                    if (selectedEntity != null && state.value.syncPending && state.value.lastSyncMillis > 0) {
                        viewModel.startLoad(selectedEntity, state.value.lastSyncMillis, true)
                    }
                }
            }

            1 -> {
                val uri = value as Uri?
                if (uri != null) {
                    val selectedEntity = viewModel.selectedEntity
                    if (selectedEntity != null) {
                        // The flag is set on the calling path before the IO coroutine starts, so
                        // the state already shows uploading when this returns.
                        state.value = state.value.copy(attachmentUploading = true)
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = CalendarActionCoroutine(viewModel, uri, selectedEntity, null, 4)
                        )
                    }
                }
            }

            else -> {
                viewModel.applyStateChange(
                    CallbackDispatcher(19, value as CalendarEventDraft)
                )
            }
        }
        return Unit
    }
}
