/*
 * Supplies composable content bodies through one Function3 class whose integer kind picks a
 * branch, plus an object that exposes two of those branches as lambda instances and wraps the
 * support screen call. Each call receives a scope or value, a Composer and an Int of change flags.
 * Most branches either emit a single text label, spacer, indicator or box, or call W() on the
 * composer instead. Kind 28 differs: it returns a Modifier rather than Unit. SupportScreens
 * creates its lambdas with kinds 0 and 3 when the object initialises, so those two branches back
 * its button contents.
 */
package support

import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.auth.AuthSession
import app.background2.m1_2
import app.background2.o0_2
import j2.a
import j2.d1_2
import j2.e1_2
import o3.x_2
import app.compose.content.e9_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.v6_2
import q1.u1_2
import ru.torvanex.pelrotra.mobile.R
import t2.p_2
import t2.q_2
import app.ui.compose2.ThemeColors
import app.ui4.DatabaseQueryFunction
import w4.s_2

/**
 * Composable lambda bodies shared by several screens; [kind] selects which one runs.
 */
class ScreenLambda(val kind: Int) : Function3<Any, Any, Any, Any> {
    /**
     * Returns Unit for every kind except 28, which returns the combined Modifier, so a caller
     * expecting a Modifier must use kind 28. Every branch casts p2 to the p_2 composer and p3 to
     * Int, and a mismatched argument throws ClassCastException. A kind with no branch, such as 29
     * or -1, falls into the else branch and treats p1 as a two-argument function.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // The label is emitted when the masked flags differ from 16 or when F() returns
                // false. Only flags like 16 or 48 (48 and 17 = 16) together with F() returning
                // true reach W(). For changed = 17 the mask gives 17, so the label is emitted
                // whatever F() returns.
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    // Kind 0 is the only branch that passes both an explicit style and
                    // TextDecoration.Underline. The style is the k field of the pa_2 value that
                    // composer.j returns for qa_2.a.
                    val color = x_2.d(4286611584L)
                    val style = ((composer as p_2).j(qa_2.a) as pa_2).k
                    e9_2.b(
                        "Пожаловаться", null, color, 0L, null, 0L, TextDecoration.Underline, null, 0L, 0, false, 0, 0, style,
                        composer, 100663686, 0, 65274
                    )
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    // Kinds 1, 2 and 4 all show "✕". They differ in the value given to k0.k.x (20,
                    // 14 and 20), and in that kind 1 passes 0L where the other two pass
                    // ThemeColors.surfaceVariant.
                    e9_2.b(
                        "✕", null, 0L, k0.k.x(20), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131062
                    )
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    // The size is computed inside the emit path, so k0.k.x runs only on passes
                    // that emit the label.
                    val fontSize = k0.k.x(14)
                    e9_2.b(
                        "✕", null, ThemeColors.surfaceVariant, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131058
                    )
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    // Kind 3 also backs SupportScreens.actionButtonContent, so changing this label
                    // or its arguments changes that button too.
                    e9_2.b(
                        "Закрыть", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    val fontSize = k0.k.x(20)
                    e9_2.b(
                        "✕", null, ThemeColors.surfaceVariant, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131058
                    )
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            5 -> {
                // Kind 5 emits nothing. It calls W() only when the flags mask to 16 and F() is
                // true; in every other case it returns without touching the composer.
                if ((p3 as Int and 17) == 16) {
                    val composerImpl = p2 as p_2
                    if (composerImpl.F()) composerImpl.W()
                }
                return Unit
            }
            6 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    // Kinds 6 and 7 are a matching pair of labels: "ОК" uses ThemeColors.surface
                    // and "Отмена" uses ThemeColors.surfaceVariant.
                    e9_2.b(
                        "ОК", null, ThemeColors.surface, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131066
                    )
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            7 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    e9_2.b(
                        "Отмена", null, ThemeColors.surfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131066
                    )
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    // Box layout node holding a progress indicator
                    val modifierCompanion = h3.o_2.s
                    val baseModifier = q1.d_2.t(u1_2.f(modifierCompanion, 1.0f), 16)
                    val policy = q1.l.d(h3.c_2.e0, false)
                    val keyHash = q_2.w(composer)
                    val currentComposer = composer as p_2
                    val compositionLocalMap = currentComposer.l()
                    val combinedModifier = h3.a_2.c(composer, baseModifier)
                    val nodeFactory = h4.g_2.b
                    // The g0 call here is matched by p(true) at the end of this branch. Every call
                    // made between them must stay inside that pair, or the sequence the composer
                    // records is left unmatched.
                    currentComposer.g0()
                    // When S is true, the node factory goes to k. Otherwise q0 is called. S being
                    // true also forces the key update below.
                    if (currentComposer.S) {
                        currentComposer.k(nodeFactory)
                    } else {
                        currentComposer.q0()
                    }

                    // The values are handed over in a fixed order: policy, local map, key and then
                    // modifier. Each value is paired with its own h4.g_2 member.
                    q_2.G(composer, policy, h4.g_2.f)
                    q_2.G(composer, compositionLocalMap, h4.g_2.e)

                    val updater = h4.g_2.g
                    // m7.d_2.q runs when S is true or when the stored Q() value differs from
                    // keyHash. For example, if S is false and Q() equals keyHash, the update is
                    // skipped.
                    if (currentComposer.S || currentComposer.Q() != keyHash) {
                        m7.d_2.q(keyHash, currentComposer, keyHash, updater)
                    }

                    q_2.G(composer, combinedModifier, h4.g_2.d)

                    // The v6_2.b content sits inside the box. It gets a u1_2.h modifier of 24,
                    // ThemeColors.surface and 2f.
                    v6_2.b(u1_2.h(modifierCompanion, 24), ThemeColors.surface, 2f, 0L, 0, composer, 390, 24)

                    currentComposer.p(true)
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            9 -> {
                val fileInfo = p1 as l1.c_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // Merges a flag derived from fileInfo when bits 1 and 2 are both clear. For
                // example, changed = 0 becomes 4 if f(fileInfo) is true and 2 otherwise. A value
                // like 18 already has bit 1 set, so it is left as is.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as p_2).f(fileInfo)) 4 else 2
                }
                val composerImpl = composer as p_2
                // T receives bit 0 and whether the masked flags differ from 18. For changed = 18
                // the comparison is false, while for 4 or 2 it is true. T's result alone decides
                // between emitting and W().
                if (composerImpl.T(changed and 1, (changed and 19) != 18)) {
                    // The modifier is built inside out: q1.d_2.v with l1.e_2.l, then u1_2.f with
                    // 1.0f, then u1_2.h with l1.e_2.k_2, and finally k1.o_2.f with fileInfo.c and
                    // x_2.b. The result goes to q1.l.a.
                    q1.l.a(
                        k1.o_2.f(
                            u1_2.h(
                                u1_2.f(
                                    q1.d_2.v(h3.o_2.s, 0.0f, l1.e_2.l, 1),
                                    1.0f
                                ),
                                l1.e_2.k_2
                            ),
                            fileInfo.c,
                            x_2.b
                        ),
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            10 -> {
                val scope = p1 as q1.o_2
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                // Kinds 10 and 21 emit nothing. They call W() only when T returns false.
                if (!composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    composerImpl.W()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                // From here on, most labels use the T gate and e9_2.d rather than the F() check
                // and e9_2.b used by kinds 0–7, 17 and 18.
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        "Сохранить", null, ThemeColors.surface, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 6, 0, 262138
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            12 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        "Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 6, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            13 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        "Удалить", null, ThemeColors.surface, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 6, 0, 262138
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            14 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        "Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 6, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            15 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    // Kinds 15, 16, 24, 25 and 27 resolve their labels from string resources
                    // through np.d_2.C. The lookup runs only on the emit path, and these calls
                    // pass 0 where the literal-label calls pass 6.
                    e9_2.d(
                        np.d_2.C(R.string.close, composerImpl), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            16 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        np.d_2.C(R.string.nc_schedule_message, composerImpl), null, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            17 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    // Kind 17 shows the same "Удалить" text as kind 13, but it uses
                    // ThemeColors.scrim and the e9_2.b path instead of ThemeColors.surface and
                    // e9_2.d.
                    e9_2.b(
                        "Удалить", null, ThemeColors.scrim, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131066
                    )
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            18 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 17) != 16 || !(composer as p_2).F()) {
                    e9_2.b(
                        "Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    (composer as p_2).W()
                }
                return Unit
            }
            19 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        "Разрешить", null, ThemeColors.surface, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 6, 0, 262138
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            20 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        "Позже", null, ThemeColors.surfaceVariant, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composerImpl, 6, 0, 262138
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            21 -> {
                val scope = p1 as q1.t_2
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (!composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    composerImpl.W()
                }
                return Unit
            }
            22 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        "Закрыть", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 6, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            23 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    val text = np.d_2.C(R.string.nc_test_push_button, composerImpl)
                    // The alignment modifier is u1_2.f with 1.0f, wrapped by q1.d_2.v with 0.0f, 8
                    // and 1.
                    val align = q1.d_2.v(u1_2.f(h3.o_2.s, 1.0f), 0.0f, 8, 1)
                    // The c0 call is matched by p(false) once the font size is computed, before
                    // the text is emitted.
                    composerImpl.c0(-669088313)
                    val local = m1_2.h
                    // density and scaleDensity are both read from the same local, m1_2.h, so they
                    // hold whatever j returns for it on this pass.
                    val density = composerImpl.j(local) as e5.c_2
                    val scaleDensity = composerImpl.j(local) as e5.c_2
                    val conf = composerImpl.j(o0_2.c) as Resources
                    // Headline dimension converted to a font size
                    val textSize = conf.getDimension(R.dimen.headline_text_size) / scaleDensity.a()
                    val fontSize = density.F(density.X(textSize))
                    composerImpl.p(false)
                    // Kind 23 is the only label here that passes a modifier, a size, s_2.i0 and
                    // d5.k(3) together.
                    e9_2.d(
                        text, align, 0L, fontSize, s_2.i0, 0L, null, d5.k(3), 0L, 0, false, 0, 0, null,
                        composerImpl, 1572912, 0, 261036
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            24 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        np.d_2.C(R.string.nc_cancel, composerImpl), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            25 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        np.d_2.C(R.string.nc_common_copy, composerImpl), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            26 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    // Kind 26 emits only q1.d_2.e with a u1_2.h modifier of 32.
                    q1.d_2.e(composerImpl, u1_2.h(h3.o_2.s, 32))
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            27 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 17) != 16)) {
                    e9_2.d(
                        np.d_2.C(R.string.add_participants, composerImpl), null, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            28 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val composerImpl = composer as p_2
                // The c0 call is matched by p(false) just before the Modifier is returned. Any
                // early return added between them would leave it unmatched.
                composerImpl.c0(-2126899193)
                val color = (composerImpl.j(e1_2.a) as d1_2).a
                val colorChanged = composerImpl.e(color)
                // Remembered draw block, recreated when the color changes
                var drawBlock = composerImpl.Q()
                // A new DatabaseQueryFunction is created only when e(color) reports a change or
                // the slot holds t2.l.a. Two passes with the same color reuse the first instance.
                if (colorChanged || drawBlock == t2.l.a) {
                    drawBlock = DatabaseQueryFunction(color, 12)
                    composerImpl.n0(drawBlock)
                }
                val bgModifier = l3.g_2.e(h3.o_2.s, drawBlock as dm.c_2)
                // The incoming modifier comes first and the background is appended after it, so
                // anything the caller chained stays ahead of the draw block.
                val resultModifier = modifier.then(bgModifier)
                composerImpl.p(false)
                return resultModifier
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = p1 as Function2<Composer, Int, Any?>
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 are clear, the flags gain 4 if h(function) is true and 2
                // otherwise. For example, changed = 0 with h true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as p_2).h(function)) 4 else 2
                }
                val composerImpl = composer as p_2
                if (composerImpl.T(changed and 1, (changed and 19) != 18)) {
                    // Only bits 1 to 3 are forwarded to the function. For example, changed = 7
                    // passes 7 and 14 = 6, and 4 passes 4.
                    function.invoke(composerImpl, changed and 14)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}

/** The support tab and its button labels, for callers that pass their Composer. */
@Suppress("UNCHECKED_CAST")
object SupportScreens {
    /** "Пожаловаться", the complaint button of a ticket's chat. */
    @JvmField
    val headerButtonContent: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1130496311, false, ScreenLambda(0))

    /** "Закрыть", the button that leaves a ticket's chat. */
    @JvmField
    val actionButtonContent: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1130496308, false, ScreenLambda(3))

    /**
     * Forwards session, modifier, reloadKey and pendingTicket unchanged to support.supportScreen,
     * inside the caller's composer. The incoming changed value is not forwarded: the lambda is
     * invoked with 0.
     */
    @JvmStatic
    fun supportScreen(
        session: AuthSession, modifier: Modifier, reloadKey: Int, pendingTicket: String, onPendingTicketOpened: Any?,
        onSessionExpired: Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        // The two callback casts run inside this lambda, so they take effect only when invoke
        // below runs. A non-function value throws ClassCastException there, and a null throws
        // NullPointerException, because () -> Unit is a non-null type.
        val content: @Composable () -> Unit = {
            support.supportScreen(session, modifier, reloadKey, pendingTicket, onPendingTicketOpened as () -> Unit, onSessionExpired as () -> Unit)
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
    }
}
