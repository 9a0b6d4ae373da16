/*
 * Draws a dialog for naming a subtask, with one class serving two roles chosen by kind. With kind
 * 0 it calls m8_2.a and passes it, through b3.k.c, a second SubtaskDialogContent that has the same
 * fields and kind 1; that second instance draws the content. The content is a padded column: a
 * title, a subtitle built from taskName, a text field bound to nameState, and a row with a cancel
 * button wired to onCancel and a create button that reaches onCreate through StateCallback. The
 * create button is enabled only while nameState holds non-blank text.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import app.calendar.StateCallback
import app.compose.BooleanFieldAppender
import app.mail.StateSetterLambda
import app.ui.compose2.ThemeColors
import app.ui.compose2.UiComponents

import app.compose.content.e9_2
import app.compose.content.m8_2
import app.compose.content.pa_2
import app.compose.content.qa_2

import q1.a1_2
import q1.p1_2
import q1.q1_2

import s4.n0_2

import t2.i1_2
import t2.o2_2

class SubtaskDialogContent(
    val taskName: String,
    val nameState: MutableState<String>,
    val onCancel: () -> Unit,
    val onCreate: (String) -> Unit,
    val kind: Int
) : Function2<Any?, Any?, Any> {

    /**
     * composerArg must be a Composer and changedArg an Int; both are cast with as, so other types
     * throw. Both branches end by returning Unit, because Function2<Any?, Any?, Any> needs a
     * result.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                // changed is masked with 3: only a value of 2 lets the F() check decide to skip,
                // while 0, 1 or 3 always draw.
                val composer = composerArg as Composer
                // Skip when the caller reports that nothing changed
                if (((changedArg as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // m8_2.a gets x1.e_2.a(16f), o3.r_2.c, the key 1456222528 and the inner
                    // content lambda. taskName, nameState and both callbacks go unchanged to the
                    // kind-1 instance, so edits made inside it land in the same MutableState the
                    // caller holds.
                    m8_2.a(
                        null,
                        x1.e_2.a(16f),
                        o3.r_2.c,
                        0L,
                        0.0f,
                        0.0f,
                        b3.k.c(
                            1456222528,
                            SubtaskDialogContent(taskName, nameState, onCancel, onCreate, 1),
                            composer
                        ),
                        composer,
                        12583296,
                        121
                    )
                }
            }

            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // A padding of 16 is applied through q1.d_2.t, and the column's arrangement
                    // comes from q1.h_2.g(12f) with alignment h3.c_2.m0.
                    val padding = 16f
                    val modifierCompanion: h3.o_2 = h3.o_2.s
                    val modifier: Modifier = q1.d_2.t(modifierCompanion, padding)
                    val columnPolicy: q1.s_2 = q1.r_2.a(q1.h_2.g(12f), h3.c_2.m0, composer, 6)
                    val columnKeyHash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val columnLocals: i1_2 = composerImpl.l()
                    val columnModifier: Modifier = h3.a_2.c(composer, modifier)
                    // nodeFactory and the four setter values below are declared once and reused by
                    // the row block, so they must stay above it.
                    val nodeFactory: h4.f_2 = h4.g_2.b
                    // Each node block runs a fixed sequence. First comes g0(). Then k(nodeFactory)
                    // runs when S is true, or q0() otherwise. Last, t2.q_2.G applies the measure
                    // policy, the locals, the key hash and the modifier, in that order. The row
                    // block repeats the same sequence.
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
                    // The key hash is written only when S is true or Q() returns something other
                    // than the hash read by t2.q_2.w; otherwise this step is skipped.
                    if (composerImpl.S || composerImpl.Q() != columnKeyHash) {
                        BooleanFieldAppender.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier: h4.e_2 = h4.g_2.d
                    t2.q_2.G(composer, columnModifier, setModifier)
                    // Both text styles come from the pa_2 value that composerImpl.j returns for
                    // qa_2.a. The title uses a copy of its h style made by s4.a with k0.k.x(18)
                    // and the mask 16777213. The subtitle uses its k style unchanged.
                    val typographyLocal: androidx.compose.runtime.ProvidableCompositionLocal<*> = qa_2.a
                    val titleStyle: n0_2 = s4.a(
                        (composerImpl.j(typographyLocal) as pa_2).h, 0L, k0.k.x(18), null, null, 0L, null, 0L,
                        null, null, 16777213
                    )
                    val titleWeight: androidx.compose.ui.text.font.FontWeight = w4.s_2.h0
                    e9_2.b(
                        "Вложенная задача",
                        null,
                        ThemeColors.surface,
                        0L,
                        titleWeight,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        196614,
                        0,
                        65498
                    )

                    // For taskName Report the subtitle reads к «Report»; an empty taskName leaves
                    // к «».
                    val subTitle = BooleanFieldAppender.concat("к «", taskName, "»")
                    val subTitleStyle: n0_2 = (composerImpl.j(typographyLocal) as pa_2).k
                    e9_2.b(
                        subTitle,
                        null,
                        ThemeColors.surfaceVariant,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        subTitleStyle,
                        composer,
                        0,
                        3120,
                        55290
                    )

                    val state = nameState
                    // nameValue is a snapshot read once per invocation; the field shows it, and
                    // edits arrive only through onNameChange.
                    val nameValue = state.value
                    // This callback is built only when Q() returns t2.l.a, with no input check
                    // before it, so it keeps the nameState it captured when first built.
                    var onNameChange = composerImpl.Q()
                    val empty: t2.e_2 = t2.l.a
                    if (onNameChange === empty) {
                        onNameChange = StateSetterLambda(state, 7)
                        composerImpl.n0(onNameChange)
                    }
                    UiComponents.textField(
                        nameValue,
                        onNameChange as (String) -> Unit,
                        "Название",
                        null,
                        0,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        432,
                        504
                    )

                    // Buttons row: cancel and create share the width equally
                    val rowPolicy: q1_2 = p1_2.a(q1.h_2.g(8f), h3.c_2.j0, composer, 6)
                    val rowKeyHash = t2.q_2.w(composer)
                    val rowLocals: i1_2 = composerImpl.l()
                    val rowModifier: Modifier = h3.a_2.c(composer, modifierCompanion)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, rowPolicy, setMeasurePolicy)
                    t2.q_2.G(composer, rowLocals, setLocals)
                    if (composerImpl.S || composerImpl.Q() != rowKeyHash) {
                        BooleanFieldAppender.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    t2.q_2.G(composer, rowModifier, setModifier)
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val cancelWeight = a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    UiComponents.outlinedButton("Отмена", onCancel, cancelWeight, false, composer, 6, 8)
                    // canCreate is read from state.value at this point: an empty or all-space name
                    // gives false and disables the create button, while a name such as a gives
                    // true.
                    val canCreate = !state.value.isBlank()
                    if (!(1.0f > 0.0)) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val createWeight = a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val create = onCreate
                    val createChanged = composerImpl.f(create)
                    var onCreateClick = composerImpl.Q()
                    // Rebuilt only when onCreate differs. StateCallback receives the state
                    // object rather than its current text, so name edits alone do not rebuild it.
                    if (createChanged || onCreateClick === empty) {
                        onCreateClick = StateCallback(create, state, 11)
                        composerImpl.n0(onCreateClick)
                    }
                    // The create button receives the cached onCreateClick and canCreate as its
                    // enabled flag, so it is redrawn disabled whenever the name turns blank.
                    UiComponents.primaryButton(
                        "Создать",
                        onCreateClick as () -> Unit,
                        createWeight,
                        canCreate,
                        composer,
                        6,
                        0
                    )
                    // Two p(true) calls follow the two node blocks begun with g0() above, the row
                    // first and then the column; their number must stay equal to those blocks.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
        }

        // The Unit result satisfies the Any return type for both kinds, including the skipped
        // path.
        return Unit
    }
}
