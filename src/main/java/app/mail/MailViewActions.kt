/*
 * Routes single-argument UI callbacks of the mail screen to MailViewModel. Settings branches first
 * write an optimistic change into the view model's state flow so the UI updates at once, then
 * start the matching save on Dispatchers.IO in viewModelScope. Other branches hand off to view
 * model methods such as updateSieveRules, setFilter, selectMessage, openFolder or reload, or
 * launch a background job. Each branch casts args unchecked to the type it expects, so a mismatch
 * throws ClassCastException before any state changes.
 */
package app.mail

import androidx.lifecycle.viewModelScope
import app.auth.AuthSession as AccountSettings
import app.compose.ui.RuleInsertion
import app.compose.ui.RuleRemoval
import app.chat.dispatch.TaskContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects which UI callback of the mail screen this instance handles.
class MailViewActions(
    private val viewModel: MailViewModel,
    private val scope: AccountSettings,
    private val kind: Int,
): (Any?) -> Unit {

    override fun invoke(args: Any?) {
        when (kind) {
            0 -> {
                val now = args as Boolean
                val model = viewModel
                val uiState = model.state
                val settings = uiState.value.appSettings
                // When appSettings is null the toggle is dropped entirely: nothing is changed in
                // state and no save is started.
                if (settings != null) {
                    val updated = settings.copy(highlightExternalAddresses = now)
                    uiState.value = uiState.value.copy(
                        appSettings = updated,
                        appSettingsSaving = true,
                    )
                    // The job receives the settings from before the change, not updated, together
                    // with the new flag value.
                    model.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { SuspendActionLambda(0, now, scope, model, settings).invoke() },
                    )
                }
            }
            1 -> {
                val trust = args as MailTrustedSender
                val model = viewModel
                val uiState = model.state
                val settings = uiState.value.appSettings
                if (settings != null) {
                    // The trusted sender is removed from the local list by id before the
                    // background job starts, and the job is given the previous settings.
                    uiState.value = uiState.value.copy(
                        appSettings = settings.copy(trustedSenders = settings.trustedSenders.filter { it.id != trust.id }),
                    )
                    model.viewModelScope.launch(
                        Dispatchers.IO,
                        block = TaskContinuation(model, scope, trust, settings, null, 8),
                    )
                }
            }
            2 -> {
                val textKey = args as Int
                val model = viewModel
                val uiState = model.state
                val settings = uiState.value.appSettings
                if (settings != null) {
                    // As in kind 1, the text block leaves the local list at once while the job
                    // gets the settings from before the removal.
                    uiState.value = uiState.value.copy(
                        appSettings = settings.copy(textBlocks = settings.textBlocks.filter { it.id != textKey }),
                    )
                    model.viewModelScope.launch(
                        Dispatchers.IO,
                        block = OpenRoomsSuspendLambda(model, scope, textKey, settings, null),
                    )
                }
            }
            3 -> {
                val order = args as Int
                val uiState = viewModel.state
                // The compareAndSet loop re-reads and retries until no other writer changed the
                // state between read and write. This way the sieve reset is always applied on top
                // of the latest value, unlike the plain assignments in the other branches.
                while (true) {
                    val previous = uiState.value
                    if (uiState.compareAndSet(
                            expect = previous,
                            update = previous.copy(
                                sieveAccountId = order,
                                sieveRules = emptyList(),
                                sieveLoading = true,
                                sieveError = null,
                            )
                        )
                    ) break
                }
                // The rule load starts only after the state has been cleared and marked loading,
                // so stale rules from another account are never shown alongside it.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { LoadFiltersCoroutine(viewModel, scope).loadFilters(order) },
                )
            }
            4 -> {
                val rule = args as SieveRule
                viewModel.updateSieveRules(scope, RuleInsertion(7, rule))
            }
            5 -> {
                val id = args as Int
                viewModel.updateSieveRules(scope, RuleRemoval(id, 1))
            }
            6 -> {
                val criteria = args as MailSearchParams
                viewModel.setFilter(scope, criteria)
            }
            7 -> {
                val query = args as String
                val uiState = viewModel.state
                // searchQuery is stored before reopening so openFolder reads the new query. With
                // no selected folder the query is only stored.
                uiState.value = uiState.value.copy(
                    searchQuery = query,
                )
                uiState.value.selectedFolder?.let {
                    viewModel.openFolder(scope, it, true)
                }
            }
            8 -> {
                val filter = args as SearchFilter
                val current = viewModel.state.value.searchParams
                // The first two filters flip their flag. LAST_7_DAYS acts as a toggle: if
                // dateStart already equals the computed start and dateEnd is blank, both dates are
                // cleared; any other range, for example a custom start and end, is replaced by
                // that start with an empty end.
                val updated = when (filter) {
                    SearchFilter.HAS_ATTACHMENTS -> current.copy(hasAttachments = !current.hasAttachments)
                    SearchFilter.MENTIONS_ME -> current.copy(mentionsMe = !current.mentionsMe)
                    SearchFilter.LAST_7_DAYS -> {
                        val last7 = MailHtmlUtils.lastSevenDaysStart()
                        if (current.dateStart == last7 && current.dateEnd.isBlank()) current.copy(
                            dateStart = "",
                            dateEnd = ""
                        )
                        else current.copy(
                            dateStart = last7,
                            dateEnd = ""
                        )
                    }
                }
                viewModel.setFilter(scope, updated)
            }
            9 -> {
                val id = args as Int
                viewModel.selectMessage(scope, id)
            }
            10 -> {
                val taskId = args as Int
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { MailComposeCoroutine(3, scope, taskId, viewModel).execute(this) },
                )
            }
            11 -> {
                viewModel.reload(scope, true)
            }
            12 -> {
                val taskId = args as Int
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { MailComposeCoroutine(1, scope, taskId, viewModel).execute(this) },
                )
            }
            13 -> {
                val calendarId = args as Int
                val uiState = viewModel.state
                // The account being edited is set and its settings marked loading before the job
                // starts, so the UI shows progress immediately.
                uiState.value = uiState.value.copy(editingAccountId = calendarId, accountSettings = null, accountSettingsLoading = true)
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { MailComposeCoroutine(2, scope, calendarId, viewModel).execute(this) },
                )
            }
            // This is the same call as kind 9: the Int argument is passed to selectMessage
            // unchanged.
            14 -> {
                val index = args as Int
                viewModel.selectMessage(scope, index)
            }
            15 -> {
                // args must be a MailAccountSettings, and the coroutine object is cast to the
                // block type that launch expects.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = RefreshFolderCoroutine(viewModel, scope, args as MailAccountSettings, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            else -> {
                // Catches every kind not matched above and treats args as the threaded-view flag.
                val now = args as Boolean
                val model = viewModel
                val uiState = model.state
                val settings = uiState.value.appSettings
                // Follows the same pattern as kind 0, but for showThreaded. The save job is given
                // the label threaded or singleton, chosen from the flag, together with the
                // previous settings.
                if (settings != null) {
                    val updated = settings.copy(showThreaded = now)
                    uiState.value = uiState.value.copy(
                        appSettings = updated,
                        appSettingsSaving = true,
                    )
                    model.viewModelScope.launch(
                        Dispatchers.IO,
                        block = TaskContinuation(model, scope, if (now) "threaded" else "singleton", settings, null, 11),
                    )
                }
            }
        }
    }
}
