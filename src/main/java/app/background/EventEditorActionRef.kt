/*
 * Runs one calendar-screen action, chosen by an integer index, when the object is invoked as a
 * zero-argument function. The constructor pairs an untyped receiver with the index. invoke casts
 * that receiver to the type the chosen branch needs, so a receiver of the wrong type makes the
 * cast throw ClassCastException. Most branches close a dialog on CalendarViewModel or change a
 * flag in its uiState. A few launch IO coroutines in viewModelScope that write results or error
 * messages back into uiState. Every branch except index 1 returns Unit.
 */
package app.background

import androidx.lifecycle.viewModelScope
import app.calendar.CalendarSyncPrefs
import app.calendar.CalendarViewModel
import app.calendar.EventEditMode
import app.calendar.calendarRepository
import app.calendar.color
import app.calendar.desc
import app.calendar.loadFiles
import app.calendar.platform
import filter.FilterSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.time.ZoneId

/**
 * Ссылка на действие экрана календаря; выполняемое действие выбирается по [switchIndex].
 */
class EventEditorActionRef(
    private val receiver: Any,
    private val switchIndex: Int,
) : () -> Any? {
    @Suppress("LongMethod", "CyclomaticComplexMethod", "ReturnCount")
    override fun invoke(): Any? {
        when (switchIndex) {
            0 -> {
                // Index 0 tears down a TaskListRecomposeLambda. Its coroutine scope is cancelled
                // before release and before the connections are closed, so coroutines in that
                // scope are already cancelled when the connections close.
                val recomposeLambda = receiver as TaskListRecomposeLambda
                recomposeLambda.coroutineScope.cancel(null)
                recomposeLambda.release()
                recomposeLambda.connectionManager.connection.close()
                // The secondary connection may be null, and the safe call then skips it; the
                // primary connection is closed unconditionally.
                recomposeLambda.connectionManager.secondaryConnection?.close()
                return Unit
            }
            // Index 1 returns whatever FilterSet.evaluate yields, the only result here that is not
            // Unit.
            1 -> return (receiver as FilterSet).evaluate()
            // Indices 2 to 14, 16, 17, 19 and 28 each forward to a single close or delete method
            // on the view model. Several calls appear under two indices, for example
            // closeSyncSettings under both 5 and 10.
            2 -> {
                (receiver as CalendarViewModel).closeEventDetail()
                return Unit
            }
            3 -> {
                (receiver as CalendarViewModel).closeCreateDialog()
                return Unit
            }
            4 -> {
                (receiver as CalendarViewModel).closeAppSettings()
                return Unit
            }
            5 -> {
                (receiver as CalendarViewModel).closeSyncSettings()
                return Unit
            }
            6 -> {
                (receiver as CalendarViewModel).closeTrash()
                return Unit
            }
            7 -> {
                (receiver as CalendarViewModel).closeTasks()
                return Unit
            }
            8 -> {
                (receiver as CalendarViewModel).closeCreateBook()
                return Unit
            }
            9 -> {
                (receiver as CalendarViewModel).closeDatePicker()
                return Unit
            }
            10 -> {
                (receiver as CalendarViewModel).closeSyncSettings()
                return Unit
            }
            11 -> {
                (receiver as CalendarViewModel).closeAppSettings()
                return Unit
            }
            12 -> {
                (receiver as CalendarViewModel).closeTrash()
                return Unit
            }
            13 -> {
                (receiver as CalendarViewModel).closeTasks()
                return Unit
            }
            14 -> {
                (receiver as CalendarViewModel).closeCreateBook()
                return Unit
            }
            15 -> {
                // Index 15 creates a calendar from the create-book draft and does nothing when no
                // account is selected. A blank description or color is sent as null, while the
                // name is passed as it stands.
                val vm = receiver as CalendarViewModel
                val account = vm.selectedAccount ?: return Unit
                val draft = vm.uiState.value.createBookDraft
                // The draft and account are read before the launch, so edits made while the
                // request runs are not sent.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.calendarRepository.createCalendar(draft.name, draft.desc.ifBlank { null }, draft.color.ifBlank { null })
                        .onSuccess {
                            // navigateHomeNonce grows by one on each success, for example from 3
                            // to 4, so repeated creations give distinct values. The calendar list
                            // is then refreshed for the account captured before the launch.
                            vm.navigateHomeNonce += 1
                            vm.refreshCalendars(account)
                        }
                        .onFailure {
                            // On failure the exception message is shown, or a fixed fallback text
                            // when the message is null.
                            vm.uiState.value =
                                vm.uiState.value.copy(snackMessage = it.message ?: "Не удалось")
                        }
                }
                return Unit
            }
            16 -> {
                (receiver as CalendarViewModel).closeDatePicker()
                return Unit
            }
            17 -> {
                (receiver as CalendarViewModel).closeCreateDialog()
                return Unit
            }
            18 -> {
                // Index 18 validates the event draft and then saves it. Validation runs
                // synchronously, before any coroutine starts, and stops at the first problem: it
                // writes one snack message and returns without a request.
                val vm = receiver as CalendarViewModel
                val state = vm.uiState
                val account = vm.selectedAccount ?: return Unit
                val d = state.value.eventDraft
                // Only the blank check uses the trimmed title. The draft d is saved unchanged, so
                // a title with surrounding spaces reaches saveEvent as typed.
                val title = d.title.trim()
                val date = d.date
                if (title.isBlank()) {
                    state.value = state.value.copy(snackMessage = "Введите название")
                    return Unit
                }
                // All-day events skip the time checks. For a timed event, both combined date-times
                // must be non-null and the end must be strictly after the start. For example,
                // 10:00 to 10:00 is refused, while 10:00 to 10:30 passes.
                if (!d.allDay) {
                    val start = CalendarViewModel.combineDateTime(date, d.startTime)
                    val end = CalendarViewModel.combineDateTime(date, d.endTime)
                    if (start == null || end == null) {
                        state.value = state.value.copy(snackMessage = "Некорректное время")
                        return Unit
                    }
                    if (!end.isAfter(start)) {
                        state.value =
                            state.value.copy(
                                snackMessage =
                                    "Окончание должно быть позже начала",
                            )
                        return Unit
                    }
                }
                // The save runs on Dispatchers.IO. On success, the value it returns is stored as
                // the draft's detailUrl.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.platform.saveEvent(account, d)
                        .onFailure {
                            vm.uiState.value =
                                vm.uiState.value.copy(snackMessage = it.message ?: "Не удалось")
                        }
                        .onSuccess {
                            val st = vm.uiState
                            // cur is read after the save completes. The update therefore copies
                            // the state as it is at that moment, not as it was at launch.
                            val cur = st.value
                            // A new event's calendar is the one the next new event starts in (ResponseOrDefaultAction kind 0).
                            if (cur.editorMode == EventEditMode.CREATE) {
                                // The preference key is built from the account's server URL and
                                // username, so the remembered calendar is stored per account.
                                val key = CalendarSyncPrefs.accountKey(account.serverUrl, account.username)
                                vm.viewModePrefs.prefs.edit().putString("create_cal::$key", d.calendarHref).apply()
                            }
                            st.value =
                                cur.copy(
                                    eventDraft = cur.eventDraft.copy(detailUrl = it),
                                    snackMessage = "Событие сохранено",
                                )
                        }
                }
                return Unit
            }
            19 -> {
                (receiver as CalendarViewModel).deleteSelectedEvent()
                return Unit
            }
            20 -> {
                // Index 20 opens the Talk room picker at once, in a loading state with an empty
                // room list. On success the list is filled. On failure the picker closes again and
                // shows the error message, or a fixed fallback text.
                val vm = receiver as CalendarViewModel
                val account = vm.selectedAccount ?: return Unit
                vm.uiState.value =
                    vm.uiState.value.copy(talkPickerOpen = true, talkPickerLoading = true, talkRooms = emptyList())
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.platform.listTalkRooms(account)
                        .onSuccess { rooms ->
                            val st = vm.uiState
                            st.value = st.value.copy(talkPickerLoading = false, talkRooms = rooms)
                        }
                        .onFailure {
                            val st = vm.uiState
                            st.value =
                                st.value.copy(
                                    talkPickerOpen = false,
                                    talkPickerLoading = false,
                                    snackMessage = it.message ?: "Talk",
                                )
                        }
                }
                return Unit
            }
            21 -> {
                val vm = receiver as CalendarViewModel
                // Index 21 opens the files picker flag first, then calls loadFiles synchronously
                // on the caller's thread.
                vm.uiState.value = vm.uiState.value.copy(filesPickerOpen = true)
                vm.loadFiles("")
                return Unit
            }
            22 -> {
                val vm = receiver as CalendarViewModel
                val account = vm.selectedAccount ?: return Unit
                val d =
                    vm.uiState.value.eventDraft
                // Index 22 asks for free/busy data for the draft's attendees. Blank emails are
                // dropped, and if none remain the branch returns before opening the dialog.
                val list = d.attendees.map { it.email }.filter { !it.isBlank() }
                if (list.isEmpty()) return Unit
                // Earlier results and any earlier error are cleared before the request starts, and
                // loading is set.
                vm.uiState.value =
                    vm.uiState.value.copy(
                        freeBusyOpen = true,
                        freeBusyLoading = true,
                        freeBusyError = null,
                        freeBusyResult = emptyMap(),
                    )
                // The query window covers the draft's whole day in the device time zone, from its
                // start of day to the next day's start. On a 23-hour daylight-saving day, the two
                // instants are 23 hours apart rather than a fixed 24.
                val z = ZoneId.systemDefault()
                val dayStart = d.date.atStartOfDay(z).toInstant()
                val dayEnd = d.date.plusDays(1).atStartOfDay(z).toInstant()
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.platform.fetchFreeBusy(account, list, dayStart, dayEnd)
                        .onSuccess { m ->
                            val st = vm.uiState
                            st.value = st.value.copy(freeBusyLoading = false, freeBusyResult = m)
                        }
                        .onFailure {
                            val st = vm.uiState
                            st.value =
                                st.value.copy(
                                    freeBusyLoading = false,
                                    freeBusyError = it.message ?: "Не удалось загрузить занятость",
                                )
                        }
                }
                return Unit
            }
            23 -> {
                val vm = receiver as CalendarViewModel
                // Indices 23 to 25 only clear an open flag. Loaded data such as freeBusyResult or
                // talkRooms stays in the state.
                vm.uiState.value = vm.uiState.value.copy(freeBusyOpen = false)
                return Unit
            }
            24 -> {
                val vm = receiver as CalendarViewModel
                vm.uiState.value = vm.uiState.value.copy(talkPickerOpen = false)
                return Unit
            }
            25 -> {
                val vm = receiver as CalendarViewModel
                vm.uiState.value = vm.uiState.value.copy(filesPickerOpen = false)
                return Unit
            }
            26 -> {
                val vm = receiver as CalendarViewModel
                // Index 26 closes the calendar edit dialog and also drops its target and share
                // list, but leaves editCalendarBusy unchanged.
                vm.uiState.value =
                    vm.uiState.value.copy(
                        editCalendarOpen = false,
                        editCalendarTarget = null,
                        editCalendarShares = emptyList(),
                    )
                return Unit
            }
            27 -> {
                // Index 27 deletes the calendar being edited. It needs both a selected account and
                // a target, and otherwise does nothing.
                val vm = receiver as CalendarViewModel
                val acc = vm.selectedAccount ?: return Unit
                val b = vm.uiState.value.editCalendarTarget ?: return Unit
                // A success closes the dialog and clears the flag (as CalendarCoroutine kind 0 does), then
                // refreshCalendars runs; a failure clears the flag and keeps the dialog.
                vm.uiState.value = vm.uiState.value.copy(editCalendarBusy = true)
                vm.viewModelScope.launch(Dispatchers.IO) {
                    // The account and b.id are captured before the launch. The deleted calendar is
                    // therefore the target at the time of the call, even if the target changes
                    // while the request runs.
                    vm.calendarRepository.deleteCalendar(acc, b.id)
                        .onSuccess {
                            vm.uiState.value = vm.uiState.value.copy(editCalendarBusy = false, editCalendarOpen = false, editCalendarTarget = null)
                            vm.refreshCalendars(acc)
                        }
                        .onFailure {
                            vm.uiState.value =
                                vm.uiState.value.copy(
                                    editCalendarBusy = false,
                                    snackMessage = it.message ?: "Не удалось",
                                )
                        }
                }
                return Unit
            }
            28 -> {
                (receiver as CalendarViewModel).closeEventDetail()
                return Unit
            }
            else -> {
                (receiver as CalendarViewModel).deleteSelectedEvent()
                return Unit
            }
        }
    }
}
