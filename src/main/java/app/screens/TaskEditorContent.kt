/*
 * Lays out a task editor as a vertical column holding a header row, a tab row, the content of the
 * selected tab, and a bottom row of buttons. Edits flow through MutableState fields: name, status,
 * deadline, priority and notes are read with .value while drawing. Each change callback is built
 * around the state object itself, cached through Q() and n0, and rebuilt only when an input check
 * reports a difference. parentTask supplies completion, progress and the list name. isSaving
 * disables the editing buttons and swaps the save label, and SaveTaskAction binds onSave to the
 * name, deadline, priority and notes states.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import app.calendar.ConditionalAction
import app.compose.BooleanFieldAppender
import app.mail.MutableStateAction
import app.mail.SaveTaskAction
import app.mail.StateSetterLambda
import app.ui.compose2.ComposeSlotRenderer
import app.ui.compose2.ScreenContentLambda
import app.ui.compose2.ThemeColors
import app.ui.compose2.UiComponents

import o3.o0_2

import app.compose.content.e9_2
import app.compose.content.z6_2

import q1.a1_2
import q1.p1_2
import q1.q1_2
import q1.u1_2

import s4.n0_2

import t2.i1_2

/**
 * title is passed as the first argument to completionCheckbox, TaskEditorTabRow, both summaryCard
 * calls and the two slot lambdas.
 */
class TaskEditorContent(
    val title: String,
    val status: MutableState<DetailSection>,
    val deadline: MutableState<String>,
    val priority: MutableState<Int>,
    val parentTask: TaskItem,
    val notes: MutableState<String>,
    val onAction: () -> Any?,
    val isSaving: Boolean,
    val onCancel: () -> Any?,
    val name: MutableState<String>,
    val showPicker: MutableState<Boolean>,
    val onSave: (String, String, Int, String) -> Any?
) : Function2<Composer, Int, Unit> {
    /**
     * changed is masked with 3: only 2 lets F() decide to skip the whole screen; 0, 1 and 3 always
     * draw everything below.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the caller reports that nothing changed
        if ((changed and 3) == 2 && (composer as t2.p_2).F()) {
            (composer as t2.p_2).W()
        } else {
            // The outer modifier chains q1.d_2.v with 10f, then q1.d_2.x with 40f and 90f, then
            // k1.o_2.s with the result of k1.o_2.r(composer).
            val modifier: Modifier = k1.o_2.s(
                q1.d_2.x(q1.d_2.v(u1_2.c, 10f, 0.0f, 2), 0.0f, 40f, 0.0f, 90f, 5),
                k1.o_2.r(composer), true
            )
            val spacing = 12f
            val columnArrangement: q1.g_2 = q1.h_2.g(spacing)
            val startAlignment: h3.h_2 = h3.c_2.m0
            val columnPolicy: q1.s_2 = q1.r_2.a(columnArrangement, startAlignment, composer, 6)
            val columnKeyHash = t2.q_2.w(composer)
            val composerImpl = composer as t2.p_2
            val columnLocals: i1_2 = composerImpl.l()
            val columnModifier: Modifier = h3.a_2.c(composer, modifier)
            // nodeFactory and the setter values are shared by all five node blocks in this method.
            // Each block runs g0(), then k or q0() depending on S, then G with policy, locals, key
            // hash and modifier, in that order.
            val nodeFactory: h4.f_2 = h4.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy: h4.e_2 = h4.g_2.f
            t2.q_2.G(composer, columnPolicy, setMeasurePolicy)
            val setLocals: h4.e_2 = h4.g_2.e
            t2.q_2.G(composer, columnLocals, setLocals)
            val setKeyHash: h4.e_2 = h4.g_2.g
            // The key hash is written only on the S path or when Q() differs from the hash just
            // read; the same test guards every block below.
            if (composerImpl.S || composerImpl.Q() != columnKeyHash) {
                BooleanFieldAppender.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier: h4.e_2 = h4.g_2.d
            t2.q_2.G(composer, columnModifier, setModifier)

            // Header row: completion checkbox, name field and list label, menu button
            val modifierCompanion: h3.o_2 = h3.o_2.s
            val headerModifier: Modifier = u1_2.f(modifierCompanion, 1.0f)
            val headerArrangement: q1.g_2 = q1.h_2.g(spacing)
            val centerVertically: h3.i_2 = h3.c_2.j0
            val headerPolicy: q1_2 = p1_2.a(headerArrangement, centerVertically, composer, 54)
            val headerKeyHash = t2.q_2.w(composer)
            val headerLocals: i1_2 = composerImpl.l()
            val headerNodeModifier: Modifier = h3.a_2.c(composer, headerModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            t2.q_2.G(composer, headerPolicy, setMeasurePolicy)
            t2.q_2.G(composer, headerLocals, setLocals)
            if (composerImpl.S || composerImpl.Q() != headerKeyHash) {
                BooleanFieldAppender.setCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            t2.q_2.G(composer, headerNodeModifier, setModifier)
            // isCompleted and percentComplete are read once per invocation; percent is used only
            // later, inside tab 0.
            val task = parentTask
            val completed = task.isCompleted
            val percent = task.percentComplete
            completionCheckbox(title, completed, 24, onAction, null, composer, 384, 16)
            if (!(1.0f > 0.0)) {
                r1.a_2.a("invalid weight; must be greater than zero")
            }
            // detailsWeight becomes the modifier of the details column that holds the name field
            // and the list label, between the checkbox and the menu button.
            val detailsWeight = a1_2(1.0f, true)
            val detailsPolicy: q1.s_2 = q1.r_2.a(q1.h_2.g(4f), startAlignment, composer, 6)
            val detailsKeyHash = t2.q_2.w(composer)
            val detailsLocals: i1_2 = composerImpl.l()
            val detailsModifier: Modifier = h3.a_2.c(composer, detailsWeight)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            t2.q_2.G(composer, detailsPolicy, setMeasurePolicy)
            t2.q_2.G(composer, detailsLocals, setLocals)
            if (composerImpl.S || composerImpl.Q() != detailsKeyHash) {
                BooleanFieldAppender.setCompositeKeyHash(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
            }
            t2.q_2.G(composer, detailsModifier, setModifier)
            val nameState = name
            val nameValue = nameState.value
            // The name callback captures the state object, not its text, so it is rebuilt only
            // when f reports a different nameState or Q() returns t2.l.a.
            val nameChanged = composerImpl.f(nameState)
            var onNameChange = composerImpl.Q()
            val empty: t2.e_2 = t2.l.a
            if (nameChanged || onNameChange === empty) {
                onNameChange = StateSetterLambda(nameState, 8)
                composerImpl.n0(onNameChange)
            }
            val nameChange = onNameChange as (String) -> Unit
            val nameFieldModifier: Modifier = u1_2.f(modifierCompanion, 1.0f)
            val nameFontSize = k0.k.x(18)
            val nameFontWeight: androidx.compose.ui.text.font.FontWeight = w4.s_2.h0
            val nameColor = ThemeColors.surface
            // The name field is drawn by y1.g_2.a with an n0_2 style made from
            // ThemeColors.surface, k0.k.x(18) and w4.s_2.h0, plus an o0_2 made from
            // ThemeColors.primary.
            y1.g_2.a(
                nameValue, nameChange, nameFieldModifier, false,
                n0_2(nameColor, nameFontSize, nameFontWeight, null, 0L, 0, 0L, null, 16777208), null, null,
                false, 0, 0, null, null, null, o0_2(ThemeColors.primary), null, composer, 384, 0, 49112
            )
            val listName = task.listName
            // A blank list name such as an empty or all-space string shows the fallback Список;
            // any other name is shown as it is.
            val listLabel: String = if (listName.isBlank()) "Список" else listName
            val secondarySize = k0.k.x(12)
            val secondaryColor = ThemeColors.surfaceVariant
            e9_2.b(listLabel, null, secondaryColor, secondarySize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
            // This p(true) follows the details column; the one after the menu button follows the
            // header row.
            composerImpl.p(true)
            val saving = isSaving
            // ConditionalAction captures saving by value, so g(saving) must be part of the check:
            // when isSaving flips, a new menu callback is stored instead of keeping the old flag.
            val savingChanged = composerImpl.g(saving)
            val cancel = onCancel
            val menuInputsChanged = savingChanged or composerImpl.f(cancel)
            var onMenuClick = composerImpl.Q()
            if (menuInputsChanged || onMenuClick === empty) {
                onMenuClick = ConditionalAction(saving, cancel, 5)
                composerImpl.n0(onMenuClick)
            }
            z6_2.f(
                onMenuClick as () -> Unit, null, false, null,
                b3.k.c(-1772036941, ScreenContentLambda(title, 8), composer), composer, 196608, 30
            )
            composerImpl.p(true)

            val statusState = status
            val currentTab: DetailSection = statusState.value
            val statusChanged = composerImpl.f(statusState)
            var onTabChange = composerImpl.Q()
            if (statusChanged || onTabChange === empty) {
                onTabChange = StateSetterLambda(statusState, 9)
                composerImpl.n0(onTabChange)
            }
            // The tab row gets the current tab and a setter built around the status state, so
            // selecting a tab writes statusState.value.
            TaskEditorTabRow(title, currentTab, onTabChange as (DetailSection) -> Unit, composer, 0)
            // The tab is read again after TaskEditorTabRow instead of reusing currentTab; both
            // reads use the same state object.
            val selectedTab: DetailSection = statusState.value
            // Branches go by DetailSection ordinal. Any ordinal other than 0 or 1 reaches the else
            // branch, which throws ac.e_2(14).
            val tabIndex = selectedTab.ordinal
            val deadlineState = deadline
            val priorityState = priority
            val notesState = notes
            // Tab 0: deadline, priority and progress; tab 1: notes
            when (tabIndex) {
                0 -> {
                    // Each branch pairs its c0 key with a p(false). This includes the nested
                    // progress branch, whose two arms use different keys even though one draws
                    // nothing.
                    composerImpl.c0(437486453)
                    val deadlineValue = deadlineState.value
                    // The deadline card shows Не указан for a blank deadline and the typed text
                    // otherwise; this code does not parse the text.
                    summaryCard(
                        title, "calendar-black.svg", "Срок",
                        if (deadlineValue.isBlank()) "Не указан" else deadlineValue,
                        composer, 432
                    )
                    val deadlineText = deadlineState.value
                    val deadlineChanged = composerImpl.f(deadlineState)
                    var onDeadlineChange = composerImpl.Q()
                    if (deadlineChanged || onDeadlineChange === empty) {
                        onDeadlineChange = StateSetterLambda(deadlineState, 10)
                        composerImpl.n0(onDeadlineChange)
                    }
                    UiComponents.textField(
                        deadlineText, onDeadlineChange as (String) -> Unit, "Срок (дд.мм.гггг)", null,
                        0, null, null, null, null, composer, 384, 504
                    )
                    e9_2.b("Приоритет", null, secondaryColor, k0.k.x(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058)
                    // The four priority options follow one pattern. Each re-reads
                    // priorityState.value and builds a MutableStateAction with its own variant
                    // number, 23 to 26, when the check requires it. It then calls tabRow with a
                    // literal (0, 1, 5 or 9), the current value, the callback and the label.
                    val priorityForNone = priorityState.value
                    val noneChanged = composerImpl.f(priorityState)
                    var onNone = composerImpl.Q()
                    if (noneChanged || onNone === empty) {
                        onNone = MutableStateAction(priorityState, 23)
                        composerImpl.n0(onNone)
                    }
                    tabRow(0, priorityForNone, 54, composer, onNone as () -> Unit, "Без приоритета")
                    val priorityForHigh = priorityState.value
                    val highChanged = composerImpl.f(priorityState)
                    var onHigh = composerImpl.Q()
                    if (highChanged || onHigh === empty) {
                        onHigh = MutableStateAction(priorityState, 24)
                        composerImpl.n0(onHigh)
                    }
                    tabRow(1, priorityForHigh, 54, composer, onHigh as () -> Unit, "Высокий")
                    val priorityForMedium = priorityState.value
                    val mediumChanged = composerImpl.f(priorityState)
                    var onMedium = composerImpl.Q()
                    if (mediumChanged || onMedium === empty) {
                        onMedium = MutableStateAction(priorityState, 25)
                        composerImpl.n0(onMedium)
                    }
                    tabRow(5, priorityForMedium, 54, composer, onMedium as () -> Unit, "Средний")
                    val priorityForLow = priorityState.value
                    val lowChanged = composerImpl.f(priorityState)
                    var onLow = composerImpl.Q()
                    if (lowChanged || onLow === empty) {
                        onLow = MutableStateAction(priorityState, 26)
                        composerImpl.n0(onLow)
                    }
                    tabRow(9, priorityForLow, 54, composer, onLow as () -> Unit, "Низкий")
                    // Progress is drawn only for a percent above zero: 40 shows 40%, while 0 or a
                    // negative value draws nothing.
                    if (percent > 0) {
                        composerImpl.c0(438448693)
                        summaryCard(title, "sidebar-check-16.svg", "Прогресс", "$percent%", composer, 432)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(438780238)
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                }

                1 -> {
                    composerImpl.c0(438854824)
                    // Notes use the same textField helper as the deadline, with 8 in the fifth
                    // argument where the other fields pass 0.
                    val notesValue = notesState.value
                    val notesChanged = composerImpl.f(notesState)
                    var onNotesChange = composerImpl.Q()
                    if (notesChanged || onNotesChange === empty) {
                        onNotesChange = StateSetterLambda(notesState, 11)
                        composerImpl.n0(onNotesChange)
                    }
                    UiComponents.textField(
                        notesValue, onNotesChange as (String) -> Unit, "Заметки", null, 8, null,
                        null, null, null, composer, 24960, 488
                    )
                    composerImpl.p(false)
                }

                else -> {
                    // c0 and p(false) still run before the throw, so the pairing holds on this
                    // path too.
                    composerImpl.c0(-1232814965)
                    composerImpl.p(false)
                    throw ac.e_2(14)
                }
            }

            // Bottom row: picker button, then cancel and save buttons
            val bottomModifier: Modifier = u1_2.f(modifierCompanion, 1.0f)
            // The bottom row uses the full u1_2.f modifier and alignment h3.c_2.k0, and holds the
            // picker button followed by the nested buttons row.
            val bottomPolicy: q1_2 = p1_2.a(q1.h_2.g, h3.c_2.k0, composer, 54)
            val bottomKeyHash = t2.q_2.w(composer)
            val bottomLocals: i1_2 = composerImpl.l()
            val bottomNodeModifier: Modifier = h3.a_2.c(composer, bottomModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            t2.q_2.G(composer, bottomPolicy, setMeasurePolicy)
            t2.q_2.G(composer, bottomLocals, setLocals)
            if (composerImpl.S || composerImpl.Q() != bottomKeyHash) {
                BooleanFieldAppender.setCompositeKeyHash(bottomKeyHash, composerImpl, bottomKeyHash, setKeyHash)
            }
            t2.q_2.G(composer, bottomNodeModifier, setModifier)
            // The picker callback is built only when Q() returns t2.l.a, with no input check, so
            // it keeps the showPicker object it captured first.
            var onPickerClick = composerImpl.Q()
            if (onPickerClick === empty) {
                onPickerClick = MutableStateAction(showPicker, 22)
                composerImpl.n0(onPickerClick)
            }
            val pickerClick = onPickerClick as () -> Unit
            // enabled is the inverse of isSaving and gates the picker, cancel and save buttons.
            // With isSaving true, all three are disabled and save shows … instead of Сохранить.
            val enabled = !saving
            z6_2.l(
                pickerClick, null, enabled, null, null, null,
                b3.k.c(-1520550532, ComposeSlotRenderer(title, 9), composer), composer, 805306374, 506
            )
            // The nested buttons row uses plain modifierCompanion rather than the u1_2.f modifier
            // of its parent, and spaces its two buttons with q1.h_2.g(8f).
            val buttonsPolicy: q1_2 = p1_2.a(q1.h_2.g(8f), centerVertically, composer, 6)
            val buttonsKeyHash = t2.q_2.w(composer)
            val buttonsLocals: i1_2 = composerImpl.l()
            val buttonsModifier: Modifier = h3.a_2.c(composer, modifierCompanion)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            t2.q_2.G(composer, buttonsPolicy, setMeasurePolicy)
            t2.q_2.G(composer, buttonsLocals, setLocals)
            if (composerImpl.S || composerImpl.Q() != buttonsKeyHash) {
                BooleanFieldAppender.setCompositeKeyHash(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
            }
            t2.q_2.G(composer, buttonsModifier, setModifier)
            // Cancel calls the same onCancel that the menu button's ConditionalAction wraps.
            UiComponents.outlinedButton("Отмена", cancel, null, enabled, composer, 6, 4)
            val saveLabel = if (saving) "…" else "Сохранить"
            val save = onSave
            // All five f checks run because or does not short-circuit. A new SaveTaskAction is
            // stored when onSave or any of the four state objects differs, and it receives the
            // states, not their current values.
            val saveInputsChanged = composerImpl.f(save) or composerImpl.f(nameState) or
                composerImpl.f(deadlineState) or composerImpl.f(priorityState) or composerImpl.f(notesState)
            var onSaveClick = composerImpl.Q()
            if (saveInputsChanged || onSaveClick === empty) {
                onSaveClick = SaveTaskAction(save, nameState, deadlineState, priorityState, notesState)
                composerImpl.n0(onSaveClick)
            }
            UiComponents.primaryButton(saveLabel, onSaveClick as () -> Unit, null, enabled, composer, 0, 4)
            // Three node blocks begun with g0() have no p(true) yet: the buttons row, the bottom
            // row and the outer column. endNodes is passed three true flags, one for each.
            BooleanFieldAppender.endNodes(composerImpl, true, true, true)
        }
    }
}
