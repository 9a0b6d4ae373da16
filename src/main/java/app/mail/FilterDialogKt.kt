/*
 * Renders a full-width dialog for listing, toggling, deleting and adding mail filter rules. The
 * dialog keeps only the draft form and UI state itself and reports every change through the
 * caller's callbacks. The rules, folder names and loading and saving flags arrive as parameters,
 * so the caller must supply the updated list after an add, toggle or delete for it to show. Two
 * tabs switch between the numbered rule list and a form that builds a new rule from a header key,
 * a match text, an action key and, for the folder action, a target folder. A second overload lets
 * callers that hold a composer and changed mask reach the composable version.
 */
@file:JvmName("FilterDialogKt")
package app.mail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.compose2.Palette as AppColors

/**
 * Each pair is a stored key and its visible label; the key, not the label, goes into matchHeader
 * and the new rule, and "to" also changes the value placeholder.
 */
private val headerOptions = listOf(
    Pair("from", "От"),
    Pair("subject", "Тема"),
    Pair("to", "Кому")
)

/**
 * The first element becomes the rule's actionType; "fileinto" is the only key that asks for a
 * folder and fills the rule's actionValue.
 */
private val actionOptions = listOf(
    Pair("fileinto", "Переместить в папку"),
    Pair("markread", "Пометить прочитанным")
)

@Composable
fun FilterRulesDialog(
    visible: Boolean,
    rules: List<MailFilterRule>,
    folderNames: ArrayList<String>?,
    isLoading: Boolean,
    isSaving: Boolean,
    title: String?,
    onDismiss: () -> Unit,
    onAdd: (MailFilterRule) -> Unit,
    onUpdate: (Int, MailFilterRule) -> Unit,
    onDelete: (Int) -> Unit,
    onToggle: (Int, Boolean) -> Unit
) {
    // Returning before any remembered state is created means hiding the dialog composes nothing at
    // all.
    if (!visible) return
    var matchHeader by rememberSaveable { mutableStateOf("") }
    var matchValue by rememberSaveable { mutableStateOf("") }
    var actionValue by rememberSaveable { mutableStateOf("") }
    var pendingDelete by rememberSaveable { mutableStateOf<Int?>(null) }
    // Keyed on folderNames, so a different folder list starts the folder choice over as an empty
    // string instead of keeping a name that may not exist in it.
    var actionFolder by rememberSaveable(folderNames) { mutableStateOf("") }
    // Tab 0 is the rule list and tab 1 is the new-rule form.
    var activeTab by rememberSaveable { mutableIntStateOf(0) }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The index stored by a row click opens this confirmation on top of the main container;
        // dismissing it only clears the index, so nothing is deleted.
        if (pendingDelete != null) {
            // Confirming passes the stored index to onDelete before clearing it, since the index
            // must still be set when the callback reads it.
            PageContainer(
                title = "Удалить правило?",
                message = "Удалить выбранное правило фильтра?",
                icon = AppIcons.Delete,
                actionTitle = "Удалить",
                actionStyle = ComponentKind.DANGER,
                onDismiss = { pendingDelete = null },
                onConfirm = {
                    onDelete(pendingDelete!!)
                    pendingDelete = null
                }
            )
        }
        ModalContainer(
            title = title,
            onDismiss = onDismiss,
            width = 760
        ) {
            // The spinner replaces the content only on a first load with no rules; a reload with
            // rules already present keeps the list and tabs visible.
            if (isLoading && rules.isEmpty()) {
                StackBox(padding = paddingEdges(vertical = 24)) {
                    CircularProgressIndicator(modifier = Modifier.size(28.dp))
                }
            } else {
                // With 3 rules the first badge reads "3", and with none it shows the fixed label
                // instead; the second badge is null until a folder has been chosen or typed.
                val tabBadges = listOf(
                    if (rules.isEmpty()) "Все" else "${rules.size}",
                    if (actionFolder.isBlank()) null else "Папка"
                )
                TabContainer(
                    items = listOf("Правила", "Новое"),
                    selectedIndex = activeTab,
                    onSelect = { index ->
                        activeTab = index
                    },
                    badges = tabBadges
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The list indexes rules by position, so every callback index below refers to the
                // caller's current list order.
                if (activeTab == 0) {
                    if (rules.isEmpty()) {
                        EmptyState("Правил нет", "Пока нет правил")
                    } else {
                        // The list grows with its content up to 420 dp and then scrolls inside the
                        // dialog.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 420.dp)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            rules.forEachIndexed { index, rule ->
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                                ) {
                                    // The label is one-based, so index 0 shows as rule 1, while
                                    // the callbacks receive the zero-based index.
                                    RuleRow(
                                        label = "Правило ${index + 1}",
                                        enabled = rule.isEnabled,
                                        onDelete = { pendingDelete = index }
                                    )
                                    // Switches are disabled while saving so a second toggle cannot
                                    // be sent before the first is reflected in rules.
                                    AppSwitch(
                                        checked = rule.isEnabled,
                                        enabled = !isSaving,
                                        onCheckedChange = { enabled -> onToggle(index, enabled) }
                                    )
                                }
                            }
                        }
                    }
                } else {
                    AdaptiveFormGrid(twoColumnMinWidth = 420.dp) {
                        FormField("Что проверяем") {
                            OptionButton(
                                items = headerOptions,
                                selected = matchHeader,
                                placeholder = "Выберите условие",
                                enabled = !isSaving,
                                onSelect = {
                                    matchHeader = it
                                }
                            )
                        }
                        FormField("Действие") {
                            OptionButton(
                                items = actionOptions,
                                selected = actionValue,
                                placeholder = "Выберите действие",
                                enabled = !isSaving,
                                onSelect = {
                                    actionValue = it
                                }
                            )
                        }
                        // Only the folder action gives this field a full-width modifier; other
                        // actions leave its width to the grid.
                        FormField(
                            label = "Значение",
                            modifier = if (actionValue == "fileinto") Modifier.fillMaxWidth() else Modifier
                        ) {
                            AppTextField(
                                value = matchValue,
                                placeholder = if (matchHeader == "to") "name@mail.example" else "Текст для поиска",
                                onValueChange = { matchValue = it },
                                enabled = !isSaving,
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                            )
                        }
                        if (actionValue == "fileinto") {
                            FormField("Папка") {
                                // With no known folders the user types a name freely; otherwise
                                // the choice is limited to the given list, each name serving as
                                // both key and label.
                                if (folderNames.isNullOrEmpty()) {
                                    AppTextField(
                                        value = actionFolder,
                                        placeholder = "Archive",
                                        onValueChange = { actionFolder = it },
                                        enabled = !isSaving
                                    )
                                } else {
                                    OptionButton(
                                        items = folderNames.map { name -> Pair(name, name) },
                                        selected = actionFolder,
                                        placeholder = "Выберите папку",
                                        enabled = !isSaving,
                                        onSelect = {
                                            actionFolder = it
                                        }
                                    )
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    FormSection(title = "Действия") {
                        ActionRow {
                            // Reset clears all four draft fields but leaves the tab as it is.
                            ActionButton(
                                title = "Сбросить",
                                style = ComponentKind.SECONDARY,
                                enabled = !isSaving,
                                onClick = {
                                    matchHeader = ""
                                    matchValue = ""
                                    actionValue = ""
                                    actionFolder = ""
                                }
                            )
                            // The button is enabled only when header, value and action are
                            // non-blank and, for "fileinto", a folder is set. Example: header
                            // "from", value "x", action "markread", folder "" is enabled, while
                            // action "fileinto" with folder "" is not.
                            ActionButton(
                                title = "Добавить",
                                style = ComponentKind.REFRESH,
                                loading = isSaving,
                                enabled = matchHeader.isNotBlank() &&
                                    matchValue.isNotBlank() &&
                                    actionValue.isNotBlank() &&
                                    (actionValue != "fileinto" || actionFolder.isNotBlank()),
                                onClick = {
                                    onAdd(
                                        MailFilterRule(
                                            matchHeader = matchHeader,
                                            matchType = "contains",
                                            matchValue = matchValue.trim(),
                                            actionType = actionValue,
                                            actionValue = if (actionValue == "fileinto") actionFolder.trim() else "",
                                            isEnabled = true
                                        )
                                    )
                                    activeTab = 0
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one rule as a pill whose color reflects its enabled flag; the whole pill is the click
 * target for requesting deletion.
 */
@Composable
private fun RuleRow(
    label: String,
    enabled: Boolean,
    onDelete: () -> Unit
) {
    Box(
        modifier = Modifier
            .heightIn(min = 25.dp)
            .clip(RoundedCornerShape(100))
            .background(if (enabled) AppColors.secondaryContainer else AppColors.surfaceVariant)
            .clickable(onClick = onDelete)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Text color stays the same whether or not the rule is enabled; only the background
        // changes.
        Text(
            label,
            color = AppColors.onSecondaryContainer,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/** The rule dialog for compiled callers, which pass their composer and one changed mask. */
@Suppress("UNCHECKED_CAST")
fun FilterRulesDialog(
    visible: Boolean,
    rules: List<*>,
    folderNames: ArrayList<*>?,
    isLoading: Boolean,
    isSaving: Boolean,
    title: String?,
    onDismiss: dm.a_2,
    onAdd: dm.c_2,
    onUpdate: Function2<Any?, Any?, Any?>,
    onDelete: dm.c_2,
    onToggle: Function2<Any?, Any?, Any?>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Builds a composable lambda that casts the untyped lists and wraps each callback so it
    // forwards to the matching call on the given object. The lambda is then invoked directly with
    // the supplied composer and changed mask.
    val body: @Composable () -> Unit = {
        FilterRulesDialog(
            visible, rules as List<MailFilterRule>, folderNames as ArrayList<String>?, isLoading, isSaving, title,
            { onDismiss.a() }, { onAdd.invoke(it) }, { index, rule -> onUpdate.invoke(index, rule) },
            { onDelete.invoke(it) }, { index, enabled -> onToggle.invoke(index, enabled) }
        )
    }
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}
