/*
 * Renders a form with a title, a text field and a cancel and a create button, using one Function2
 * class whose kind selects the body. Kind 0 emits m8_2.a and passes it a new instance with kind 1
 * that holds the same title, hint, text state and callbacks. Any other kind lays out a column with
 * the title, a UiComponents.TextInput bound to textState, and a row holding SecondaryButton and
 * PrimaryButton. PrimaryButton receives a flag that is true only while mm.l.e0 returns false for
 * the current text. Its action is a StateCallback pairing onCreate with textState.
 */
package app.board

import androidx.compose.runtime.Composer
import app.ui.compose2.StateUpdater
import app.ui.compose2.ThemeColors
import app.ui.compose2.UiComponents
import app.calendar.StateCallback
import app.compose.content.e9_2
import app.compose.content.m8_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import q1.a1_2
import q1.p1_2
import s4.n0_2
import t2.u0_2

class TicketEditorContent(
    // 0: dialog surface, otherwise: editor form
    val kind: Int,
    val title: String,
    val hint: String,
    val textState: u0_2<*>,
    val onCancel: dm.a_2,
    val onCreate: dm.c_2,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes kind last, matching the argument order used for the nested instance in the kind 0
     * branch.
     */
    constructor(
        title: String,
        hint: String,
        textState: u0_2<*>,
        onCancel: dm.a_2,
        onCreate: dm.c_2,
        kind: Int,
    ) : this(kind, title, hint, textState, onCancel, onCreate)

    /**
     * Returns Unit on every path; all output goes through the composer.
     */
    override fun invoke(composerObj: Any?, changedObj: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerObj as Composer
                // When the low two bits of changed equal 2 and F() returns true, only W() is
                // called and nothing is emitted.
                if (((changedObj as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // The nested content is this class again with kind 1, so it reaches the else
                    // branch; the key 331921873 passed to b3.k.c is a constant.
                    m8_2.a(
                        null, x1.e_2.a(16), o3.r_2.c, 0L, 0.0f, 0.0f,
                        b3.k.c(331921873, TicketEditorContent(title, hint, textState, onCancel, onCreate, 1), composer),
                        composer, 12583296, 121
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerObj as Composer
                if (((changedObj as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val padding = 16f
                    val base = h3.o_2.s
                    val modifier = q1.d_2.t(base, padding)
                    val columnPolicy = q1.r_2.a(q1.h_2.g(12f), h3.c_2.m0, composer, 6)
                    val hash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composer, modifier)
                    val nodeFactory = h4.g_2.b
                    // Opens the column node, which is closed by the second of the two final
                    // p(true) calls, after the button row closes.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = h4.g_2.f
                    t2.q_2.G(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = h4.g_2.e
                    t2.q_2.G(composer, localMap, setLocalMap)
                    val setHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != hash) {
                        m7.d_2.q(hash, composerImpl, hash, setHash)
                    }
                    val setModifier = h4.g_2.d
                    t2.q_2.G(composer, materialized, setModifier)
                    val titleStyle = s4.a(
                        (composerImpl.j(qa_2.a) as pa_2).h, 0L, k0.k.x(18), null, null, 0L, null, 0L, null, null,
                        16777213
                    )
                    val fontWeight = w4.s_2.h0
                    val titleColor = ThemeColors.primaryContainer
                    e9_2.b(
                        title, null, titleColor, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196608, 0, 65498
                    )
                    val state = textState
                    val value = state.value as String
                    var valueChange = composerImpl.Q()
                    val emptySlot = t2.l.a
                    // The updater is built only when the slot holds t2.l.a, so it is not rebuilt
                    // when textState changes. The create callback below differs because it also
                    // checks f(createCallback).
                    if (valueChange === emptySlot) {
                        valueChange = StateUpdater(state, 10)
                        composerImpl.n0(valueChange)
                    }
                    UiComponents.TextInput(
                        value, valueChange as dm.c_2, hint, null, 0, null, null, null, null, composer, 48, 504
                    )
                    val rowPolicy = p1_2.a(q1.h_2.g(8f), h3.c_2.j0, composer, 6)
                    val rowHash = t2.q_2.w(composer)
                    val rowLocalMap = composerImpl.l()
                    val rowMaterialized = h3.a_2.c(composer, base)
                    // Opens the button row, which is closed by the first of the two final p(true)
                    // calls.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, rowPolicy, setMeasurePolicy)
                    t2.q_2.G(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.Q() != rowHash) {
                        m7.d_2.q(rowHash, composerImpl, rowHash, setHash)
                    }
                    t2.q_2.G(composer, rowMaterialized, setModifier)
                    val weight = 1.0f
                    // weight must be positive
                    if (!(1.0f > 0.0)) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val cancelWeight = a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    UiComponents.SecondaryButton("Отмена", onCancel, cancelWeight, false, composer, 6, 8)
                    // hasText is read from state on each composition. While mm.l.e0 is true for
                    // the current text, PrimaryButton receives false.
                    val hasText = !mm.l.e0(state.value as String)
                    if (!(1.0f > 0.0)) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val createWeight = a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val createCallback = onCreate
                    // The create callback is rebuilt when onCreate changes or the slot holds
                    // t2.l.a; textState is not part of this check.
                    val callbackChanged = composerImpl.f(createCallback)
                    var create = composerImpl.Q()
                    if (callbackChanged || create === emptySlot) {
                        create = StateCallback(createCallback, state, 1)
                        composerImpl.n0(create)
                    }
                    UiComponents.PrimaryButton("Создать", create as dm.a_2, createWeight, hasText, composer, 0, 0)
                    // Closes the button row and then the outer column; dropping either call leaves
                    // a node opened earlier unbalanced.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
