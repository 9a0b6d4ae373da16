/*
 * Routes one argument to one of many UI actions, chosen by the integer kind fixed at construction,
 * by casting the stored receiver and the argument to the types that branch expects. One branch
 * notifies change observers, one toggles file picker selection, and five pass a chat item from a
 * message dialog to its ChatActivity. Other branches launch a context menu job or register a
 * filter, and most of them act on a CalendarViewModel by copying its uiState, editing per-account
 * preferences or launching IO coroutines in viewModelScope. Every call returns Unit, and a
 * receiver or argument of the wrong type for the kind throws ClassCastException at the first cast.
 */
package app.background

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.w0_2
import app.account.DavEntry
import app.calendar.CalendarActionCoroutine
import app.calendar.CalendarAttendeeItem
import app.calendar.CalendarAttendeeSuggestion
import app.calendar.CalendarCreateBookDraft
import app.calendar.CalendarLocationSuggestion
import app.calendar.CalendarSyncPrefs
import app.calendar.CalendarTalkRoom
import app.calendar.CalendarTrashItem
import app.calendar.CalendarUserSettings
import app.calendar.CalendarViewModel
import app.calendar.MeetingOption
import app.calendar.eventFieldUpdater
import app.calendar.loadFiles
import app.calendar.FolderLoader
import app.calendar.SessionActionJob
import app.calendar.ShareItemContinuation
import app.calendar.ViewMode
import app.contextmenu.ContextMenuModifierNode
import app.contextmenu.ContextMenuNode
import app.contextmenu.ConversationSuspendLambda
import app.db.DaoQueryCallback
import app.dialogs.MessageActionsDialog
import app.dialogs.MessageDetailsDialog
import app.dialogs.MessageMenuDialog
import app.dialogs.MessageOptionsDialog
import app.dialogs.MessagePreviewDialog
import app.files.FilePickerViewModel
import app.geometry.PackedOffset
import app.menu.LocalContextMenuProvider
import app.node.currentValueOf
import app.ui2.Callback
import app.menufilter.FilterCollector
import app.ui.ChatItem
import app.ui2.CallbackDispatcher
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.pelrotra.talk.chat.ChatActivity

/**
 * kind picks one branch of invoke and so fixes which types receiver and the argument must have.
 * Kinds 0 to 28 each map to their own branch, and any other value, negative ones included, falls
 * through to selectDay.
 */
internal class ActionDispatcher(private val kind: Int, private val receiver: Any) : Function1<Any?, Any?> {
    /** The form Java builds it in as a function reference: (arity, receiver, owner, name, signature, flags), kind last. */
    @Suppress("UNUSED_PARAMETER")
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
        this(kind, receiver)

    /**
     * The result is Unit on every path, including the early returns taken when the calendar view
     * model has no account.
     */
    override operator fun invoke(p0: Any?): Any? {
        val result = Unit
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val set = p0 as Set<Int>
                // The observer map is copied to a list while the lock is held, and observers are
                // called only after unlock. A callback that adds or removes observers therefore
                // does not change the list being walked and runs without holding the lock.
                val params = receiver as CallParams
                params.lock.lock()
                val entries = try {
                    params.observers.values.toList()
                } finally {
                    params.lock.unlock()
                }
                // Each entry is notified with the names whose ids are in the set.
                for (entry in entries) {
                    val ids = entry.ids
                    // Example: ids [3, 7] with names [a, b] and a set of {7} gives {b}. A single
                    // id reuses the entry's prepared singleNameSet instead of building a set, and
                    // an entry with no matching id is not notified at all.
                    val matched: Set<String> = when {
                        ids.isEmpty()  -> emptySet()
                        ids.size == 1  -> if (set.contains(ids[0])) entry.singleNameSet else emptySet()
                        else           -> buildSet {
                            ids.forEachIndexed { i, id -> if (set.contains(id)) add(entry.names[i]) }
                        }
                    }
                    if (matched.isNotEmpty()) entry.observer.onChanged(matched)
                }
            }
            1 -> {
                val cb = p0 as Callback
                val self = receiver as FilePickerViewModel
                // Only the exact MIME string inode/directory counts as a folder. A folder becomes
                // the current path and its listing is reloaded; it is never added to the
                // selection.
                val isDir = cb.mimeType == "inode/directory"
                // A null path throws NullPointerException here, before either branch runs.
                val path = cb.path!!
                if (isDir) {
                    self.currentPath.value = path
                    self.loadDirectory()
                } else {
                    val flow = self.selectedPaths
                    val current = flow.value!!.toMutableSet()
                    // A path counts as selected when it is in the set itself or when
                    // isSelectedViaParent reports it. Clicking a file that is covered by a
                    // selected folder therefore deselects it.
                    if (current.contains(path) || self.isSelectedViaParent(path)) {
                        // Deselect the path together with the entries of all its parents.
                        var file = File(path)
                        val next = flow.value!!.toMutableSet()
                        next.remove(path)
                        // Walks upward until File.parent is null and removes each ancestor stored
                        // as its path followed by File.pathSeparator. For a/b/c, the keys removed
                        // are a/b plus the separator, then a plus the separator.
                        while (file.parent != null) {
                            next.remove(file.parent + File.pathSeparator)
                            file = File(file.parent)
                        }
                        // A new set is assigned each time, so the set already held in the flow is
                        // never changed in place.
                        flow.value = next
                    } else {
                        current.add(path)
                        flow.value = current
                    }
                }
            }
            // Kinds 2 to 6 differ only in how each dialog reaches its host. All of them cast that
            // host to ChatActivity and pass the chosen item to onMessageSelected, so any other
            // host throws ClassCastException.
            2 -> {
                val item = p0 as ChatItem
                ((receiver as MessageActionsDialog).commonMessageInterface as ChatActivity).onMessageSelected(item)
            }
            3 -> {
                val item = p0 as ChatItem
                ((receiver as MessageOptionsDialog).commonMessageInterface as ChatActivity).onMessageSelected(item)
            }
            4 -> {
                val item = p0 as ChatItem
                ((receiver as MessagePreviewDialog).hostActivity() as ChatActivity).onMessageSelected(item)
            }
            5 -> {
                val item = p0 as ChatItem
                ((receiver as MessageDetailsDialog).commonMessageInterface as ChatActivity).onMessageSelected(item)
            }
            6 -> {
                val item = p0 as ChatItem
                ((receiver as MessageMenuDialog).hostContext() as ChatActivity).onMessageSelected(item)
            }
            7 -> {
                // The packed offset's raw value is passed on as the position. Nothing is launched
                // when the composition local has no provider value.
                val msgIndex = (p0 as PackedOffset).packedValue
                val self = receiver as ContextMenuNode
                val view = currentValueOf(self, LocalContextMenuProvider)
                if (view != null) {
                    val suspendLambda = app.contextmenu.ContextMenuPositionProvider(self, msgIndex)
                    self.coroutineScope.launch(block = ConversationSuspendLambda(self, msgIndex, view as app.attachment.MailAttachment, suspendLambda) as suspend CoroutineScope.() -> Unit)
                }
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = p0 as (Any?) -> Any?
                (receiver as FilterCollector).addFilter(callback as app.functions.ValueCallback2)
            }
            9  -> (receiver as CalendarViewModel).selectDeviceCalendar((p0 as Number).toLong())
            10 -> {
                val settings = p0 as CalendarUserSettings
                val vm = receiver as CalendarViewModel
                // Without an account, the settings are neither saved nor shown.
                val account = vm.account ?: return result
                // Preference keys are scoped by an account key built from server URL and user
                // name, so two accounts on one device keep separate settings.
                val accountId = CalendarSyncPrefs.accountKey(account.serverUrl, account.username)
                val repo = vm.prefs
                // apply writes asynchronously, and the UI state is updated right after without
                // waiting for the write.
                repo.preferences.edit()
                    .putString(CalendarSyncPrefs.key(accountId, "timezone"), settings.timezone)
                    .putBoolean(CalendarSyncPrefs.key(accountId, "showWeekends"), settings.showWeekends)
                    .putBoolean(CalendarSyncPrefs.key(accountId, "showWeekNr"), settings.showWeekNr)
                    .putInt(CalendarSyncPrefs.key(accountId, "defaultReminder"), settings.defaultReminder)
                    .putBoolean(CalendarSyncPrefs.key(accountId, "showTasks"), settings.showTasks)
                    .putBoolean(CalendarSyncPrefs.key(accountId, "tasksSidebar"), settings.tasksSidebar)
                    .apply()
                vm.uiState.value = vm.uiState.value.copy(userSettings = settings)
                // The job gets the same settings and the value 3. It runs on the IO dispatcher
                // inside viewModelScope, so it is cancelled when the view model is cleared.
                vm.viewModelScope.launch(Dispatchers.IO, block = CalendarActionCoroutine(vm, account, settings, null, 3))
            }
            11 -> {
                val dav = p0 as CalendarTrashItem
                val vm = receiver as CalendarViewModel
                val account = vm.account ?: return result
                // Kinds 11 and 12 run the same continuation on the trash item and differ only in
                // the last argument, 1 here and 0 below.
                vm.viewModelScope.launch(Dispatchers.IO) { ShareItemContinuation(vm, account, dav, 1).run() }
            }
            12 -> {
                val dav = p0 as CalendarTrashItem
                val vm = receiver as CalendarViewModel
                val account = vm.account ?: return result
                vm.viewModelScope.launch(Dispatchers.IO) { ShareItemContinuation(vm, account, dav, 0).run() }
            }
            13 -> {
                val draft = p0 as CalendarCreateBookDraft
                val vm = receiver as CalendarViewModel
                // Only the draft field of the UI state is replaced; nothing is saved or launched.
                vm.uiState.value = vm.uiState.value.copy(createBookDraft = draft)
            }
            14 -> {
                val date = p0 as LocalDate
                val vm = receiver as CalendarViewModel
                val account = vm.account ?: return result
                val flow = vm.uiState
                val current = flow.value
                // A single copy sets month, year and selected day from the chosen date and closes
                // the date picker. Events are refreshed only after the state holds the new date.
                flow.value = current.copy(
                    visibleMonth   = YearMonth.from(date),
                    visibleYear    = date.year,
                    selectedDay    = date,
                    datePickerOpen = false,
                )
                CalendarViewModel.refreshEvents(vm, account)
            }
            15 -> {
                val query = p0 as String
                val vm = receiver as CalendarViewModel
                val account = vm.account ?: return result
                // The draft takes the query first, then FolderLoader starts with code 2 and the
                // same query. Kinds 18 and 25 reuse FolderLoader with codes 3 and 4.
                vm.updateDraft(DaoQueryCallback(query, 5))
                vm.viewModelScope.launch(Dispatchers.IO, block = FolderLoader(2, account, vm, query, null) as suspend CoroutineScope.() -> Unit)
            }
            16 -> {
                val suggestion = p0 as CalendarAttendeeSuggestion
                val vm = receiver as CalendarViewModel
                // Picking a suggestion applies it to the draft and then empties the suggestion
                // list.
                vm.updateDraft(CallbackDispatcher(20, suggestion))
                val flow = vm.uiState
                flow.value = flow.value.copy(attendeeSuggestions = emptyList())
            }
            17 -> {
                // Accepts either an attendee item, taking its email, or a plain string. Any other
                // type throws ClassCastException.
                val attendee = (p0 as? CalendarAttendeeItem)?.email ?: p0 as String
                (receiver as CalendarViewModel).updateDraft(DaoQueryCallback(attendee, 6))
            }
            18 -> {
                val query = p0 as String
                val vm = receiver as CalendarViewModel
                val account = vm.account ?: return result
                vm.updateDraft(DaoQueryCallback(query, 3))
                vm.viewModelScope.launch(Dispatchers.IO, block = FolderLoader(3, account, vm, query, null) as suspend CoroutineScope.() -> Unit)
            }
            19 -> {
                val suggestion = p0 as CalendarLocationSuggestion
                val vm = receiver as CalendarViewModel
                vm.updateDraft(CallbackDispatcher(21, suggestion))
                val flow = vm.uiState
                flow.value = flow.value.copy(locationSuggestions = emptyList())
            }
            20 -> {
                val query = p0 as String
                val vm = receiver as CalendarViewModel
                vm.updateDraft(DaoQueryCallback(query, 4))
            }
            21 -> {
                val room = p0 as CalendarTalkRoom
                val vm = receiver as CalendarViewModel
                // The room's call URL is written into the draft as a meeting option, and then the
                // room picker is closed.
                vm.updateDraft(eventFieldUpdater(MeetingOption(room.callUrl)))
                val flow = vm.uiState
                flow.value = flow.value.copy(talkPickerOpen = false)
            }
            22 -> {
                val roomId = (p0 as Number).toInt()
                val vm = receiver as CalendarViewModel
                val flow = vm.uiState
                val account = vm.account ?: return result
                val summary = flow.value.eventDraft.title
                // A blank title, including one made only of spaces, falls back to a fixed default
                // title.
                val title = if (summary.isBlank()) "Встреча" else summary
                // The loading flag is raised before the job is launched with the room id, account
                // and title.
                flow.value = flow.value.copy(talkPickerLoading = true)
                vm.viewModelScope.launch(Dispatchers.IO, block = w0_2(roomId, account, vm, title, null) as suspend CoroutineScope.() -> Unit)
            }
            23 -> {
                val uriStr = p0 as String
                val vm = receiver as CalendarViewModel
                vm.loadFiles(uriStr)
            }
            24 -> {
                val entry = p0 as DavEntry
                val vm = receiver as CalendarViewModel
                val href = entry.name
                val account = vm.account ?: return result
                val parent = vm.uiState.value.filesPath
                // Example: a filesPath of docs and an entry named a.ics gives docs/a.ics. A blank
                // filesPath gives just a.ics.
                val url = if (parent.isBlank()) href else "$parent/$href"
                vm.viewModelScope.launch(Dispatchers.IO, block = SessionActionJob(vm, account, url, entry, null, 1) as suspend CoroutineScope.() -> Unit)
            }
            25 -> {
                val path = p0 as String
                val vm = receiver as CalendarViewModel
                val account = vm.account ?: return result
                vm.viewModelScope.launch(Dispatchers.IO, block = FolderLoader(4, account, vm, path, null) as suspend CoroutineScope.() -> Unit)
            }
            26 -> {
                val shareeId = p0 as String
                val vm = receiver as CalendarViewModel
                val account = vm.account ?: return result
                // Both the account and the calendar being shared must be present, otherwise
                // nothing happens.
                val calendar = vm.uiState.value.sharingCalendar ?: return result
                vm.viewModelScope.launch(Dispatchers.IO, block = SessionActionJob(vm, account, calendar, shareeId, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            27 -> (receiver as CalendarViewModel).setViewMode(p0 as ViewMode)
            28 -> {
                val bookId = p0 as String
                val vm = receiver as CalendarViewModel
                val flow = vm.uiState
                val account = vm.account ?: return result
                val accountId = CalendarSyncPrefs.accountKey(account.serverUrl, account.username)
                // Example: with calendars A visible and B hidden, a bookId of B makes both visible
                // and the saved set {A, B}. If no href matches, nothing toggles, but the unchanged
                // set is still saved and events are still refreshed.
                val toggled = flow.value.calendars.map { book ->
                    if (book.href == bookId) book.copy(visible = !book.visible) else book
                }
                val visibleIds = toggled.filter { it.visible }.map { it.href }.toSet()
                // The in-memory set and the stored string set under visible_cals:: plus the
                // account key are written together, so both agree with the toggled list.
                vm.visibleCalendarIds = visibleIds
                vm.prefs.preferences.edit().putStringSet("visible_cals::$accountId", visibleIds).apply()
                flow.value = flow.value.copy(calendars = toggled)
                CalendarViewModel.refreshEvents(vm, account)
            }
            else -> (receiver as CalendarViewModel).selectDay(p0 as LocalDate)
        }
        // The return value carries no data.
        return result
    }
}
