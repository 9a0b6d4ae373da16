/*
 * Runs one of five two-argument callback bodies, chosen by caseIndex, with its inputs kept untyped
 * in capture0 to capture2 and cast back to concrete types on every call. Case 0 routes a response
 * by kind into a holder, list or array. Cases 1 to 4 read their arguments as a composer and an
 * integer of flags, and they do their work only when composer.T returns true; otherwise they call
 * composer.W. Each node they build follows one fixed order: read a hash, local map and modifier,
 * call g0, then k or q0, then apply four values through q_2.G, run the child content, and finish
 * with p(true). Every case returns Unit.
 */
package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.TooltipScope
import androidx.compose.ui.Modifier
import app.dispatch.j_2
import app.dispatch.k
import filebrowser.mapping.ResponseHolder
import h4.g_2
import app.settings.j1_2
import dav.l
import dav.m_2
import app.compose.content.a3_2
import app.compose.content.i_2
import app.compose.content.o4_2
import app.compose.content.p1_2
import app.compose.content.qa_2
import app.compose.content.r1_2
import app.compose.content.x0_2
import app.compose.content.y2_2
import q1.h_2
import q1.n0_2
import q1.r_2
import q1.t_2
import q1.w0_2
import s2.n_2
import t2.p_2
import t2.q_2

class ScreenContentLambda(
    val capture0: Any,
    val capture1: Any,
    val capture2: Any,
    val caseIndex: Int
) : Function2<Any?, Any?, Any> {

    // caseIndex selects which of the merged lambda bodies runs
    override fun invoke(any1: Any?, any2: Any?): Any {
        // Modifier here is the Compose companion object, which case 1 uses as a base modifier and
        // case 2 passes to the picker.
        val modifier = Modifier
        val boxScope = t_2.a
        val unit = Unit

        when (caseIndex) {

            0 -> {
                val browserResponse = any1 as m_2?
                val kind = any2 as l?
                (capture0 as ResponseHolder).value = browserResponse
                         // A null kind makes !! throw a NullPointerException, and by then
                         // capture0's value has already been set; a null response itself is still
                         // stored.
                         when (kind!!.ordinal) {
                             0 -> (capture2 as Array<m_2?>)[0] = browserResponse
                             // Only the ArrayList class is checked by this cast; the element type
                             // is not.
                             1 -> (capture1 as ArrayList<m_2?>).add(browserResponse)
                         }
                return unit
            }

            1 -> {
                val composer = any1 as p_2
                val changed = (any2 as Number).toInt()
                // T receives changed and 1, plus a flag that is true unless the low two bits equal
                // 2; for example, changed 6 gives 6 and 3 = 2, so false, while changed 7 gives 3,
                // so true.
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // Case 3 builds its columnMeasure from h_2.c and passes 0 instead of 6; this
                    // case uses h_2.g.
                    val columnMeasure = r_2.a(h_2.g, h3.c_2.m0, composer, 6)
                    // The hash, local map and materialized modifier are read before g0 and are
                    // applied only after it, through q_2.G.
                    val composedWith = composer.T.hashCode()
                    val currentCompositionLocalMap = composer.l()
                    val materializedModifier = h3.a_2.c(composer, modifier)

                    val constructor = g_2.b

                    composer.g0()
                    // When composer.S is true, constructor g_2.b is passed to k; otherwise only q0
                    // runs, and S also forces the hash write below.
                    if (composer.S) composer.k(constructor) else composer.q0()

                    val setMeasurePolicyUpdater = g_2.f
                    q_2.G(composer, columnMeasure, setMeasurePolicyUpdater)

                    val setLocalMapUpdater = g_2.e
                    q_2.G(composer, currentCompositionLocalMap, setLocalMapUpdater)

                    val setHashUpdater = g_2.g
                    // store the compound key hash when inserting or when it changed
                    if (composer.S || composer.Q() != composedWith) {
                        m7.d_2.q(composedWith, composer, composedWith, setHashUpdater)
                    }
                    val setModifierUpdater = g_2.d
                    q_2.G(composer, materializedModifier, setModifierUpdater)

                    // The inner box repeats the outer node's sequence while the outer node stays
                    // open, because its matching p(true) comes last.
                    val alignedModifier = boxScope.a(modifier, false)
                    val boxMeasure = q1.l.d(h3.c_2.s, false)
                    val composedWithInner = composer.T.hashCode()
                    val currentCompositionLocalMapInner = composer.l()
                    val materializedModifierInner = h3.a_2.c(composer, alignedModifier)

                    composer.g0()
                    if (composer.S) composer.k(constructor) else composer.q0()

                    q_2.G(composer, boxMeasure, setMeasurePolicyUpdater)
                    q_2.G(composer, currentCompositionLocalMapInner, setLocalMapUpdater)

                    if (composer.S || composer.Q() != composedWithInner) {
                        m7.d_2.q(composedWithInner, composer, composedWithInner, setHashUpdater)
                    }
                    q_2.G(composer, materializedModifierInner, setModifierUpdater)

                    (capture0 as j_2).b(boxScope, composer, 6)
                    composer.p(true)

                    // alignElement wraps h3.c_2.o0; q1.d_2.s combines it with r1_2.a to build the
                    // third node's modifier.
                    val alignElement = n0_2(h3.c_2.o0)
                    modifier.c(alignElement)
                    val colModifier = q1.d_2.s(alignElement, r1_2.a)
                    val boxMeasure2 = q1.l.d(h3.c_2.s, false)
                    val composedWith2 = composer.T.hashCode()
                    val currentCompositionLocalMap2 = composer.l()
                    val materializedModifier2 = h3.a_2.c(composer, colModifier)

                    composer.g0()
                    if (composer.S) composer.k(constructor) else composer.q0()
                    q_2.G(composer, boxMeasure2, setMeasurePolicyUpdater)
                    q_2.G(composer, currentCompositionLocalMap2, setLocalMapUpdater)

                    if (composer.S || composer.Q() != composedWith2) {
                        m7.d_2.q(composedWith2, composer, composedWith2, setHashUpdater)
                    }
                    q_2.G(composer, materializedModifier2, setModifierUpdater)

                    // The third node's child is q2.g_2.c, which takes values built from n_2.a and
                    // n_2.b and a k.c lambda keyed by a fixed integer that holds an i_2 built from
                    // capture1, capture2 and 3.
                    q2.g_2.c(
                        x0_2.d(n_2.a, composer),
                        qa_2.a(n_2.b, composer),
                        k.c(-1103927529, i_2(capture1 as Function2<*, *, *>, capture2 as j_2, 3), composer),
                        composer,
                        384
                    )

                    // These two calls match the third g0 and then the first, so every g0 in this
                    // case has one p(true).
                    composer.p(true)
                    composer.p(true)
                } else {
                    // When T returns false, W is the only call this case makes.
                    composer.W()
                }
                return unit
            }

            2 -> {
                val composer = any1 as p_2
                val changed = (any2 as Number).toInt()
                // The cast happens before the T check, so a capture0 of the wrong type throws even
                // on the W path.
                val state = capture0 as DatePickerState
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // The state must also be an a3_2; its b() and a() give the first two
                    // arguments, followed by the formatter, a sized modifier and the c field of
                    // capture2's colors.
                    val stateImpl = state as a3_2
                    p1_2.a.a(
                        stateImpl.b(),
                        stateImpl.a(),
                        capture1 as DatePickerFormatter,
                        q1.d_2.s(modifier, y2_2.f),
                        (capture2 as DatePickerColors).c,
                        composer,
                        199680
                    )
                } else {
                    composer.W()
                }
                return unit
            }

            3 -> {
                val composer = any1 as p_2
                val changed = (any2 as Number).toInt()
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // The base here is capture0's modifier; it then goes through q1.d_2.v,
                    // q1.d_2.C and k1.o_2.s with capture1's ScrollState and true, giving the
                    // column's scroll modifier.
                    val colModifier = q1.d_2.v(
                        capture0 as Modifier,
                        0.0f,
                        o4_2.d,
                        1
                    )
                    val intrinsicSize = w0_2.Min
                    val scrollModifier = k1.o_2.s(
                        q1.d_2.C(colModifier),
                        capture1 as ScrollState,
                        true
                    )

                    val columnMeasure = r_2.a(
                        h_2.c,
                        h3.c_2.m0,
                        composer,
                        0
                    )
                    val composedWith = composer.T.hashCode()
                    val currentCompositionLocalMap = composer.l()
                    val materializedModifier = h3.a_2.c(composer, scrollModifier)

                    val constructor = g_2.b

                    composer.g0()
                    if (composer.S) composer.k(constructor) else composer.q0()

                    q_2.G(composer, columnMeasure, g_2.f)
                    q_2.G(composer, currentCompositionLocalMap, g_2.e)

                    if (composer.S || composer.Q() != composedWith) {
                        m7.d_2.q(composedWith, composer, composedWith, g_2.g)
                    }
                    q_2.G(composer, materializedModifier, g_2.d)

                    (capture2 as j_2).b(boxScope, composer, 6)
                    composer.p(true)
                } else {
                    composer.W()
                }
                return unit
            }

            else -> {
                // Every caseIndex other than 0 to 3, negatives included, reaches this branch.
                val composer = any1 as p_2
                val changed = (any2 as Number).toInt()
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // This node's modifier comes from capture0, cast to j1_2, wrapped by d2.m_2
                    // with 3 and then by h3.m_2, rather than from the Modifier companion.
                    val lambdaHolder = h3.m_2(d2.m_2(3, capture0 as j1_2))

                    val boxMeasure = q1.l.d(h3.c_2.s, false)
                    val composedWith = composer.T.hashCode()
                    val currentCompositionLocalMap = composer.l()
                    val materializedModifier = h3.a_2.c(composer, lambdaHolder)

                    val constructor = g_2.b

                    composer.g0()
                    if (composer.S) composer.k(constructor) else composer.q0()

                    q_2.G(composer, boxMeasure, g_2.f)
                    q_2.G(composer, currentCompositionLocalMap, g_2.e)

                    if (composer.S || composer.Q() != composedWith) {
                        m7.d_2.q(composedWith, composer, composedWith, g_2.g)
                    }
                    q_2.G(composer, materializedModifier, g_2.d)

                    (capture1 as j_2).b(capture2 as TooltipScope, composer, 6)
                    composer.p(true)
                } else {
                    composer.W()
                }
                return unit
            }
        }
    }
}
