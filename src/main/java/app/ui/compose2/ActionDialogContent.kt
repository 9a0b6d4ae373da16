/*
 * Renders a dialog body in two nested passes chosen by kind. Kind 0 calls m8_2.a with a modifier
 * from u1_2.v bounded by 400f, the shape from x1.e_2.a(12) and the dialog background colour.
 * Through b3.k.c, it gives m8_2.a a copy of this object with kind 1 as its content. Kind 1 lays
 * out a column holding the title, the caller's content and a row with a dismiss button and a
 * confirm button. Both passes first check the incoming flags and may call composer.W() instead of
 * drawing.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import app.compose.content.e9_2
import app.compose.content.m8_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import q1.p1_2
import q1.q1_2
import q1.u1_2
import t2.i1_2

/**
 * The kind-0 instance copies every field except kind into its kind-1 child, so both passes share
 * the same title, content and callbacks. Kind 0 reads the fields only to build that copy.
 */
class ActionDialogContent(
    val title: String,
    val content: b3.j_2,
    val onDismiss: dm.a_2,
    val subtitle: String,
    val onAction: dm.a_2,
    val enabled: Boolean,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p is the composer and p1 an Int of flags. Both branches return Unit, and every kind other
     * than 0 takes the column branch.
     */
    override fun invoke(p: Any?, p1: Any?): Any? =
        when (this.kind) {
            0 -> {
                val composer = p as Composer
                val i = p1 as Int
                // composer.F() is consulted only when the two lowest flag bits equal 2, as with p1
                // = 6. If it returns true, composer.W() replaces the drawing. With p1 = 5 the low
                // bits are 1, so the content is drawn.
                if ((i and 3) == 2
                    && (composer as t2.p_2).F()
                ) {
                    composer.W()
                } else {
                    m8_2.a(
                        u1_2.v(h3.o_2.s, 0.0f, 400f, 1),
                        x1.e_2.a(12),
                        AppColors.dialogBackground,
                        0L,
                        0.0f,
                        0.0f,
                        b3.k.c(
                            -1424563022,
                            ActionDialogContent(
                                title,
                                content,
                                onDismiss,
                                subtitle,
                                onAction,
                                enabled,
                                1
                            ),
                            composer
                        ),
                        composer,
                        12583296,
                        120
                    )
                    Unit
                }
            }

            else -> {
                // The caller of the kind-1 copy must pass an object that casts to t2.p_2, which
                // kind 0 already assumes when it calls F().
                val composer = p as t2.p_2
                val i = p1 as Int
                if ((i and 3) == 2
                    && composer.F()
                ) {
                    composer.W()
                } else {
                    // Column holding the title, the content and the button row
                    val intrinsicsCachingModifier = q1.d_2.t(
                        h3.o_2.s,
                        20f
                    )
                    val columnMeasurePolicy: q1.s_2 =
                        q1.r_2.a(
                            q1.h_2.g(16),
                            h3.c_2.m0,
                            composer,
                            6
                        )
                    val rememberedValue = t2.q_2.w(
                        composer
                    )
                    val currentCompositionLocalMap: i1_2 =
                        composer.l()
                    val materialized = h3.a_2.c(
                        composer,
                        intrinsicsCachingModifier
                    )
                    val constructor = h4.g_2.b
                    // composer.g0() starts the column's setup, and S selects k(constructor) over
                    // q0(). Its partner is the last composer.p(true) in this branch, so every
                    // child of the column must be emitted between the two.
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    // The three G calls store the policy, the local map and the materialized
                    // modifier against h4.g_2.f, e and d. The key-hash step runs between the
                    // second and third call.
                    t2.q_2.G(
                        composer,
                        columnMeasurePolicy,
                        h4.g_2.f
                    )
                    t2.q_2.G(
                        composer,
                        currentCompositionLocalMap,
                        h4.g_2.e
                    )
                    val setCompositeKeyHash = h4.g_2.g
                    // m7.d_2.q runs only when S is true or composer.Q() no longer equals the value
                    // read from t2.q_2.w. setCompositeKeyHash is read once and reused by the row.
                    if (composer.S || !(composer.Q() == rememberedValue)) {
                        m7.d_2.q(
                            rememberedValue,
                            composer,
                            rememberedValue,
                            setCompositeKeyHash
                        )
                    }
                    t2.q_2.G(
                        composer,
                        materialized,
                        h4.g_2.d
                    )

                    // The title style is the h field of the value that composer.j(qa_2.a) returns,
                    // cast to pa_2.
                    val textStyle = (composer.j(qa_2.a) as pa_2).h
                    val textColor = AppColors.dialogText

                    // title is the only text this branch draws itself. The other text arguments
                    // are null or zero, and 384, 0 and 65530 pass through unchanged.
                    e9_2.b(
                        title,
                        null,
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // The caller's content is emitted after the title and before the row, so it
                    // lands between them in the column.
                    content.b(q1.t_2.a, composer, 6)
                    // Button row
                    val rowFlags = 6
                    val rowMeasurePolicy: q1_2 = p1_2.a(
                        q1.g_2(
                            8,
                            q1.b_2(
                                h3.c_2.o0,
                                0
                            )
                        ),
                        h3.c_2.j0,
                        composer,
                        rowFlags
                    )
                    // The row repeats the column's setup with its own key value, local map and
                    // modifier, nested inside the still-open column.
                    val rowKeyHash = t2.q_2.w(
                        composer
                    )
                    val rowLocalMap: i1_2 =
                        composer.l()
                    val rowModifier = u1_2.f(
                        h3.o_2.s,
                        1.0f
                    )
                    val rowMaterialized = h3.a_2.c(
                        composer,
                        rowModifier
                    )
                    val constructor2 = h4.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor2)
                    } else {
                        composer.q0()
                    }

                    t2.q_2.G(
                        composer,
                        rowMeasurePolicy,
                        h4.g_2.f
                    )
                    t2.q_2.G(
                        composer,
                        rowLocalMap,
                        h4.g_2.e
                    )
                    if (composer.S || !(composer.Q() == rowKeyHash)) {
                        m7.d_2.q(
                            rowKeyHash,
                            composer,
                            rowKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    t2.q_2.G(
                        composer,
                        rowMaterialized,
                        h4.g_2.d
                    )
                    // The buttons appear in call order, so the fixed-label button wired to
                    // onDismiss comes first.
                    UiComponents.DialogTextButton(
                        "Отмена",
                        onDismiss,
                        null,
                        false,
                        composer,
                        0,
                        12
                    )
                    // subtitle, onAction and enabled reach the screen only through this call, so
                    // enabled affects the confirm button alone. Its argument order puts flags and
                    // composer first.
                    UiComponents.DialogConfirmButton(
                        0,
                        composer,
                        null,
                        onAction,
                        subtitle,
                        enabled
                    )
                    // The first p(true) closes the row and the second closes the column. Dropping
                    // or reordering either call leaves the groups unbalanced.
                    composer.p(true)
                    composer.p(true)
                }
                Unit
            }
        }
}
