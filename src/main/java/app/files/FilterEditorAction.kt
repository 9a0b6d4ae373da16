/*
 * Packs five unrelated screen callbacks into one no-argument function object, and invoke chooses
 * among them by stateIndex. Each constructor either fixes the index at 0, 1 or 3 or takes it from
 * the caller, and stores its arguments in the same eight fields. The field names do not describe
 * what the fields hold: the casts at the top of each branch in invoke give the real types. Index 0
 * starts a file load in a coroutine, 1 passes trimmed form fields and a date to a seven-argument
 * callback, 2 closes the topmost mail layer, 3 builds and stores a filter rule, and any other
 * index submits the login form. A constructor whose arguments do not match the branch it selects
 * makes those unchecked casts throw.
 */
package app.files

import app.auth.AuthSession
import app.mail.SieveRule as MailSieveRule
import androidx.compose.runtime.MutableState
import app.mail.MailBackStackState
import app.mail.MailTargetList
import app.mail.MailViewModel
import app.main.submitLogin
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterEditorAction : () -> Any? {
    /**
     * Fixed for the life of the instance. The last three constructors hard-code 3, 0 and 1, and
     * only the first lets the caller choose.
     */
    val stateIndex: Int
    /**
     * Holds the branch's main handle: a CoroutineScope for index 0 and the login branch, the
     * seven-argument submit callback for 1, the MailBackStackState for 2 and the edit-commit
     * callback for 3.
     */
    val owner: Any?
    val nameState: t2.u0_2<Any?>
    /**
     * For index 0 this is set to null before the launch; for 1 it is the title text, for 2 the
     * snooze-sheet flag, for 3 the filter field name, and for login the server text.
     */
    val fieldState: t2.u0_2<Any?>
    val valueState: t2.u0_2<Any?>
    val actionState: t2.u0_2<Any?>
    /**
     * Untyped slot: the repository for index 0, the start-time state for 1, the view model for 2,
     * the save callback for 3 and the trust-all-certificates state for login.
     */
    val secondaryState: Any?
    val folderState: Any?
    val enabledState: Any?

    constructor(
        owner: Any?,
        nameState: t2.u0_2<Any?>,
        fieldState: t2.u0_2<Any?>,
        valueState: t2.u0_2<Any?>,
        actionState: t2.u0_2<Any?>,
        secondaryState: Any?,
        folderState: Any?,
        enabledState: Function1<*, *>,
        stateIndex: Int,
    ) {
        // Here stateIndex comes from the caller. Any value other than 0 to 3 runs the
        // login-submit branch at the end of invoke.
        this.stateIndex = stateIndex
        this.owner = owner
        this.nameState = nameState
        this.fieldState = fieldState
        this.valueState = valueState
        this.actionState = actionState
        this.secondaryState = secondaryState
        this.folderState = folderState
        this.enabledState = enabledState
    }

    /**
     * Builds the filter-rule instance. The owner commits an edit at an index, secondaryState saves
     * a new rule, folderState holds the target folder and enabledState the editing index.
     */
    constructor(
        owner: Function2<*, *, *>,
        secondaryState: Function1<*, *>,
        nameState: t2.u0_2<Any?>,
        fieldState: t2.u0_2<Any?>,
        valueState: t2.u0_2<Any?>,
        actionState: t2.u0_2<Any?>,
        folderState: t2.u0_2<Any?>,
        enabledState: t2.a1_2,
    ) {
        this.stateIndex = 3
        this.owner = owner
        this.secondaryState = secondaryState
        this.nameState = nameState
        this.fieldState = fieldState
        this.valueState = valueState
        this.actionState = actionState
        this.folderState = folderState
        this.enabledState = enabledState
    }

    /**
     * Builds the file-load instance. The repository, session and request are kept in
     * secondaryState, folderState and enabledState and read back by cast in invoke.
     */
    constructor(
        owner: CoroutineScope,
        nameState: t2.u0_2<Any?>,
        fieldState: t2.u0_2<Any?>,
        secondaryState: FilesRepository,
        folderState: AuthSession,
        enabledState: FilesRequest,
        valueState: t2.u0_2<Any?>,
        actionState: t2.u0_2<Any?>,
    ) {
        this.stateIndex = 0
        this.owner = owner
        this.nameState = nameState
        this.fieldState = fieldState
        this.secondaryState = secondaryState
        this.folderState = folderState
        this.enabledState = enabledState
        this.valueState = valueState
        this.actionState = actionState
    }

    /**
     * Builds the form-submit instance. nameState holds the selected MailTargetList;
     * secondaryState, folderState and enabledState hold the start time, the end time and the
     * add-to-tasks flag.
     */
    constructor(
        nameState: t2.u0_2<Any?>,
        owner: Function7<*, *, *, *, *, *, *, *>,
        fieldState: t2.u0_2<Any?>,
        valueState: t2.u0_2<Any?>,
        actionState: t2.u0_2<Any?>,
        secondaryState: t2.u0_2<Any?>,
        folderState: t2.u0_2<Any?>,
        enabledState: t2.u0_2<Any?>,
    ) {
        this.stateIndex = 1
        this.nameState = nameState
        this.owner = owner
        this.fieldState = fieldState
        this.valueState = valueState
        this.actionState = actionState
        this.secondaryState = secondaryState
        this.folderState = folderState
        this.enabledState = enabledState
    }

    // stateIndex picks which callback this instance runs.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (stateIndex) {
            0 -> {
                val scope = owner as CoroutineScope
                val repository = secondaryState as FilesRepository
                val session = folderState as AuthSession
                val request = enabledState as FilesRequest
                // Both values are written before launch is called, so they already hold true and
                // null when the coroutine starts. FilesLoadTask also receives nameState,
                // fieldState, valueState and actionState.
                nameState.value = true
                fieldState.value = null
                scope.launch(
                    block = FilesLoadTask(
                        repository,
                        session,
                        request,
                        valueState,
                        nameState,
                        actionState,
                        fieldState,
                        null,
                        1,
                    ),
                )
            }
            1 -> {
                val submit = owner as (String, String, String, LocalDate, String?, String?, Boolean) -> Any?
                val startState = secondaryState as t2.u0_2<*>
                val endState = folderState as t2.u0_2<*>
                val tasksState = enabledState as t2.u0_2<*>
                // With no selection nothing is submitted, yet the branch still returns Unit, so a
                // caller cannot tell whether the callback ran.
                val target = nameState.value as MailTargetList?
                if (target != null) {
                    val href = target.href
                    // Title and description are trimmed, so "  Lunch " becomes "Lunch". A null in
                    // either state makes the non-null String cast throw, while the start and end
                    // times may be null.
                    val title = (fieldState.value as String).trim()
                    val description = (valueState.value as String).trim()
                    val date = actionState.value as LocalDate
                    val startTime = startState.value as String?
                    val endTime = endState.value as String?
                    val addToTasks = tasksState.value as Boolean
                    submit(href, title, description, date, startTime, endTime, addToTasks)
                }
                return Unit
            }
            2 -> {
                val ui = owner as MailBackStackState
                val viewModel = secondaryState as MailViewModel
                val updateSort = folderState as (Boolean) -> Any?
                val updatePinned = enabledState as (Boolean) -> Any?
                // Closes the topmost open layer; reports whether anything was closed.
                var handled = true
                // Checks run in this order and only the first open layer is closed. With both the
                // move sheet and settings open, one call sets actionState to false and leaves
                // settings for a later call.
                when {
                    ui.searchFilterOpen -> nameState.value = false
                    ui.snoozeSheetOpen -> fieldState.value = false
                    ui.tagsSheetOpen -> valueState.value = false
                    ui.moveSheetOpen -> actionState.value = false
                    // With an account being edited, settings close without updateSort(false). With
                    // none, updateSort(false) is called as well.
                    ui.settingsOpen && ui.editingAccountId != null -> viewModel.clearState()
                    ui.settingsOpen -> {
                        viewModel.clearState()
                        updateSort(false)
                    }
                    ui.sidebarOpen -> updatePinned(false)
                    // Any running detail load is cancelled first. Then selection, thread
                    // expansion, detail, thread list and loading flag are reset in a single
                    // assignment of a copied state.
                    ui.messageOpen -> {
                        viewModel.detailJob?.cancel(null)
                        val state = viewModel.state
                        state.value = state.value.copy(
                            selectedMessageId = null,
                            threadExpanded = false,
                            messageDetail = null,
                            threadMessages = emptyList(),
                            messageLoading = false,
                        )
                    }
                    else -> handled = false
                }
                // Unlike the other branches this returns a Boolean, which is false only when no
                // layer was open.
                return handled
            }
            3 -> {
                val commitEdit = owner as (Int, MailSieveRule) -> Any?
                val save = secondaryState as (MailSieveRule) -> Any?
                val targetFolderState = folderState as t2.u0_2<*>
                val editingIndex = enabledState as t2.a1_2
                // The name is trimmed, and a blank result falls back to a fixed default. For
                // example, "  Work " becomes "Work", and "   " becomes the default.
                val name = (nameState.value as String).trim().ifBlank { "\u0424\u0438\u043b\u044c\u0442\u0440" }
                val field = fieldState.value as String
                val value = (valueState.value as String).trim()
                val actionName = actionState.value as String
                // The folder state is read only when the action is fileinto; for any other action
                // targetFolder is an empty string.
                val targetFolder = if (actionState.value == "fileinto") targetFolderState.value as String else ""
                val actions = vo.a_2()
                // markread becomes one action with type addsystemflag and flag \Seen. Every other
                // action name takes the else branch and becomes a fileinto action that carries
                // targetFolder.
                if (actionName == "markread") {
                    val action = vo.c_2()
                    action.r("addsystemflag", "type")
                    action.r("\\Seen", "flag")
                    actions.put(action)
                } else {
                    val action = vo.c_2()
                    action.r("fileinto", "type")
                    action.r(targetFolder, "mailbox")
                    actions.put(action)
                }
                // The rule always gets enable true, operator allof and priority 10, whatever
                // position it will occupy in the list.
                val raw = vo.c_2()
                raw.r(name, "name")
                raw.s("enable", true)
                raw.r("allof", "operator")
                raw.r(10, "priority")
                val tests = vo.a_2()
                // The single test pairs the chosen field with operator contains and a one-element
                // values list holding the trimmed value. An empty value is added as it is.
                val test = vo.c_2()
                test.r(field, "field")
                test.r("contains", "operator")
                val values = vo.a_2()
                values.put(value)
                test.r(values, "values")
                tests.put(test)
                raw.r(tests, "tests")
                raw.r(actions, "actions")
                val rule = MailSieveRule(raw)
                // A non-negative result sends the rule to commitEdit with that index: for 2,
                // commitEdit(2, rule) runs. A negative result sends it to save instead.
                if (editingIndex.w() >= 0) {
                    commitEdit(editingIndex.w(), rule)
                } else {
                    save(rule)
                }
                // Only name and value are reset here. Field, action and target folder keep their
                // last values, and editingIndex.x receives -1 after either path.
                nameState.value = ""
                valueState.value = ""
                editingIndex.x(-1)
                return Unit
            }
            else -> {
                // Any other index submits the login form (LoginSubmitAction holds the same states):
                // loading, server, user name, password, trust-all-certificates and error, in that
                // order, then the callback for the new session.
                val scope = owner as CoroutineScope
                val passwordState = secondaryState as t2.u0_2<*>
                val syncState = folderState as t2.u0_2<*>
                val refreshCallback = enabledState as Function1<*, *>
                submitLogin(
                    scope,
                    nameState as MutableState<Boolean>,
                    fieldState as MutableState<String>,
                    valueState as MutableState<String>,
                    actionState as MutableState<String>,
                    passwordState as MutableState<Boolean>,
                    syncState as MutableState<String?>,
                    refreshCallback as (AuthSession) -> Unit,
                )
            }
        }
        // Reached by branch 0 and the login branch; branches 1, 2 and 3 return before this point.
        return Unit
    }
}
