/*
 * Renders one clickable entry per list element inside a column scope, for two list shapes chosen
 * by kind: kind 0 treats items as TaskListItem values and any other kind treats them as strings.
 * For each element, a label lambda is wrapped through b3.k.c with a per-kind key. A ChatTask click
 * callback binding onSelect, the element and state is read back through Q() and rebuilt only when
 * needed. Both are then passed to p2.q_2.b.
 */
package app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import app.chat3.ChatTask
import app.talk.ui.TalkLambdaDispatcher
import app.ui.compose2.ScreenContentLambda

class PriorityMenuContent(
    val items: List<*>,
    val onSelect: (Any?) -> Unit,
    val state: MutableState<Boolean>,
    val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // kind is fixed at construction: 0 selects the TaskListItem path and every other value
        // selects the String path; ChatTask is given 1 or 2 to match.
        when (kind) {
            0 -> {
                // Skip when the caller reports that nothing changed
                if ((changed and 0x11) == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // The list is cast without checking its contents, so its elements must really
                    // be TaskListItem; an empty list draws nothing.
                    for (item in items as List<TaskListItem>) {
                        val itemText: b3.j_2 = b3.k.c(-628407127, TalkLambdaDispatcher(26, item), composer)
                        val composerImpl = composer as t2.p_2
                        val select = onSelect
                        // or is used instead of || so both f checks run for every element, even
                        // when the first returns true.
                        val inputsChanged = composerImpl.f(select) or composerImpl.f(item)
                        var onClick = composerImpl.Q()
                        // The callback from Q() is reused unless a check reports true or Q()
                        // returned t2.l.a itself; only then is a new ChatTask stored with n0.
                        if (inputsChanged || onClick === t2.l.a) {
                            onClick = ChatTask(select, item, state, 1)
                            composerImpl.n0(onClick)
                        }
                        p2.q_2.b(itemText, onClick as () -> Unit, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
            }

            else -> {
                // Bits 0x11 of changed are tested: 0x10 gives 16 and lets F() decide about
                // skipping, while 0x11 or 0x01 gives 17 or 1 and the loop runs.
                if ((changed and 0x11) == 16 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    for (item in items as List<String>) {
                        val itemText: b3.j_2 = b3.k.c(994304719, ScreenContentLambda(item, 9), composer)
                        val composerImpl = composer as t2.p_2
                        val select = onSelect
                        val inputsChanged = composerImpl.f(select) or composerImpl.f(item)
                        var onClick = composerImpl.Q()
                        if (inputsChanged || onClick === t2.l.a) {
                            onClick = ChatTask(select, item, state, 2)
                            composerImpl.n0(onClick)
                        }
                        p2.q_2.b(itemText, onClick as () -> Unit, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
            }
        }
    }
}
