/*
 * Packs many unrelated two-argument lambdas into one function class, picking the body by the kind
 * number fixed at construction. Composer kinds emit UI and return Unit. SaverScope kinds turn a
 * state object into a value to save. The remaining kinds are fold steps that take an accumulator
 * and one element and return the next accumulator. Arguments are cast to the types the kind
 * expects, so a mismatched pair throws ClassCastException.
 */
package app.main

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import app.button.ButtonStyle
import app.callback.ValueCallbackHelper
import app.content.ContentSection
import app.link.LinkCard
import app.sheet.SheetUtil
import kotlin.Unit
import app.compose.content.e9_2
import app.compose.content.z3_2
import ru.torvanex.pelrotra.mobile.R
import app.ui8.d1_2

/**
 * kind is read on every call, so one instance always runs the same branch; values outside 0 to 28,
 * negative ones included, all take the else branch.
 */
class Attachment2(kind: Int) : (Any?, Any?) -> Any? {
    val kind: Int = kind

    /**
     * The arity argument is discarded; only kind affects behaviour.
     */
    constructor(arity: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as SaverScope
                p2 as MutableState<*>
                // Saves only the name of the Tab held in the state; the cast fails if the state
                // holds anything else.
                return (p2.value as Tab).name
            }
            1 -> {
                p1 as Composer
                p2 as Int
                // shouldRun is false only when the two low bits of p2 equal 2: p2 = 2 or 6 gives
                // false, while 0, 1 or 3 give true. changedBit keeps just the lowest bit.
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                // When impl.T returns true the content is emitted; otherwise impl.W() is called in
                // its place. Kinds 2, 10, 11, 18 to 22, 24, 28 and the else branch follow this
                // same pattern.
                if (impl.T(changedBit, shouldRun)) {
                    // Passes the drawable, the literal name, a modifier built from h3.o_2.s, and
                    // ContentScale.Fit, so the image scales uniformly to fit inside its bounds
                    // without cropping.
                    k1.o_2.c(l0.f_2.A(R.drawable.f7_app_lock_logo, 0, impl), "Skyvault", q1.d_2.x(q1.u1_2.f(h3.o_2.s, 0.75f), 0.0f, 0.0f, 0.0f, 16, 7), null, ContentScale.Fit, 0.0f, impl, 25016)
                } else {
                    impl.W()
                }
                return Unit
            }
            2 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    e9_2.d("Skyvault App", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142)
                } else {
                    impl.W()
                }
                return Unit
            }
            3 -> {
                p1 as t1.s_2
                p2 as Int
                // Both arguments are only cast; the result is always t1.b_2(1), whatever their
                // values.
                return t1.b_2(1)
            }
            4 -> {
                p1 as SaverScope
                p2 as t1.v_2
                // Saves the two values read through p2.d.b and p2.d.c, in that order, combined by
                // k0.k.H.
                return k0.k.H(p2.d.b.w(), p2.d.c.w())
            }
            5 -> {
                p1 as String
                p2 as tl.f_2
                // Join step for comma-separated text: the first element is written alone, and
                // later ones are appended after ", ". Example: starting from "", elements X then Y
                // give "X" and then "X, Y".
                if (p1.length == 0) return p2.toString()
                return p1 + ", " + p2
            }
            6 -> {
                p1 as tl.h_2
                p2 as tl.f_2
                var result: tl.h_2 = p2
                // Any entry in p1 with the same key as p2 is removed first, so p2 replaces it
                // rather than appearing twice; if nothing is left, p2 alone is the result.
                val remaining: tl.h_2 = p1.d(p2.key)
                val empty = tl.i_2.s
                if (remaining !== empty) {
                    val interceptorKey = tl.d_2.s
                    // The entry stored under tl.d_2.s is pulled out of the remainder and, when
                    // present, placed as the outermost part of the result.
                    val interceptor = remaining.s(interceptorKey) as tl.e_2?
                    if (interceptor == null) {
                        // With no such entry, p2 is simply combined with what remains.
                        result = tl.b_2(p2, remaining)
                    } else {
                        val rest: tl.h_2 = remaining.d(interceptorKey)
                        // If the special entry was the only one left, the result pairs it with p2;
                        // otherwise p2 and the rest are nested inside it. Example: p1 holding A
                        // and the special entry I, plus p2 = B, gives b_2(I, b_2(B, A)).
                        if (rest === empty) {
                            result = tl.b_2(interceptor, result)
                        } else {
                            result = tl.b_2(interceptor, tl.b_2(p2, rest))
                        }
                    }
                }
                return result
            }
            7 -> {
                p1 as Int
                p2 as tl.f_2
                // Counting step: p2 is ignored and one is added per element, so a fold starting at
                // 0 over three elements returns 3.
                return p1 + 1
            }
            8 -> {
                p1 as Composer
                p2 as Int
                // p2 is ignored; the composable receives the value from t2.q_2.J(1) and the
                // composer. Kinds 9, 16, 17, 23 and 25 do the same with other composables.
                SheetUtil.Sheet(t2.q_2.J(1), p1)
                return Unit
            }
            9 -> {
                p1 as Composer
                p2 as Int
                SheetUtil.SheetBody(t2.q_2.J(1), p1)
                return Unit
            }
            10 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    // Kinds 10, 18 and 20 run identical code, so a change to one must be repeated
                    // in the others to keep them alike.
                    z3_2.b(ye.a_2.j(), np.d_2.C(R.string.back_button, impl), null, 0L, impl, 0, 12)
                } else {
                    impl.W()
                }
                return Unit
            }
            11 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    z3_2.b(tr.o_2.m(), np.d_2.C(R.string.nc_common_more_options, impl), null, 0L, impl, 0, 12)
                } else {
                    impl.W()
                }
                return Unit
            }
            12 -> {
                p1 as SaverScope
                val map: Map<*, *> = (p2 as u1.v0_2).c()
                // An empty map is returned as null instead of as an empty map.
                if (!map.isEmpty()) return map
                else return null
            }
            13 -> {
                val element = p2 as tl.f_2
                // Only um.u_2 elements change the accumulator; any other element returns p1
                // unchanged.
                if (element is um.u_2) {
                    val count = p1 as? Int
                    val countValue: Int = if (count != null) count else 1
                    // A null or non-Int accumulator counts as 1. Traced: p1 = null gives 2, p1 = 2
                    // gives 3, and p1 = 0 returns the element itself instead of a number.
                    return if (countValue == 0) element else countValue + 1
                }
                return p1
            }
            14 -> {
                val found = p1 as um.u_2?
                p2 as tl.f_2
                // Keeps the first um.u_2 seen: once found is non-null every later element is
                // ignored; null means none has been met yet.
                if (found != null) return found
                if (p2 is um.u_2) return p2
                return null
            }
            15 -> {
                p1 as um.x_2
                p2 as tl.f_2
                // For each um.u_2 element, the value from p2.e(p1.a) and the element itself are
                // stored at index p1.d in p1.b and p1.c; both arrays must have room for every
                // matching element, or the write throws.
                if (p2 is um.u_2) {
                    val value = p2.e(p1.a)
                    val values = p1.b
                    val index: Int = p1.d
                    values[index] = value
                    val elements = p1.c
                    // d is advanced between the two writes, but both use the saved index, so the
                    // two arrays stay aligned entry for entry.
                    p1.d = index + 1
                    elements[index] = p2
                }
                return p1
            }
            16 -> {
                p1 as Composer
                p2 as Int
                ValueCallbackHelper.Content(t2.q_2.J(1), p1)
                return Unit
            }
            17 -> {
                p1 as Composer
                p2 as Int
                ContentSection.Section(t2.q_2.J(1), p1)
                return Unit
            }
            18 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    z3_2.b(ye.a_2.j(), np.d_2.C(R.string.back_button, impl), null, 0L, impl, 0, 12)
                } else {
                    impl.W()
                }
                return Unit
            }
            19 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    // Lazily built and cached search icon
                    var imageVector: ImageVector? = bb.k0_2.f
                    // Built only while the shared field bb.k0_2.f is null; after the first build
                    // every call reuses the stored vector.
                    if (imageVector == null) {
                        // The builder is created with the name Filled.Search and sizes of 24; the
                        // path commands below are applied in order, so reordering them changes the
                        // drawn shape.
                        val builder = u3.e_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = u3.h0_2.a
                        val fill = o3.o0_2(o3.r_2.b)
                        val path = d8.d_2(3)
                        path.q(15.5f, 14.0f)
                        path.n(-0.79f)
                        path.p(-0.28f, -0.27f)
                        path.i(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                        path.i(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                        path.r(3.0f, 5.91f, 3.0f, 9.5f)
                        path.r(5.91f, 16.0f, 9.5f, 16.0f)
                        path.j(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                        path.p(0.27f, 0.28f)
                        path.v(0.79f)
                        path.p(5.0f, 4.99f)
                        path.o(20.49f, 19.0f)
                        path.p(-4.99f, -5.0f)
                        path.h()
                        path.q(9.5f, 14.0f)
                        path.i(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                        path.r(7.01f, 5.0f, 9.5f, 5.0f)
                        path.r(14.0f, 7.01f, 14.0f, 9.5f)
                        path.r(11.99f, 14.0f, 9.5f, 14.0f)
                        path.h()
                        // The finished path and fill are attached to the builder before b()
                        // produces the vector, which is then stored for later calls.
                        u3.e_2.a(builder, path.b, fill)
                        imageVector = builder.b()
                        bb.k0_2.f = imageVector
                    }
                    z3_2.b(imageVector, np.d_2.C(R.string.search_icon, impl), null, 0L, impl, 0, 12)
                } else {
                    impl.W()
                }
                return Unit
            }
            20 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    z3_2.b(ye.a_2.j(), np.d_2.C(R.string.back_button, impl), null, 0L, impl, 0, 12)
                } else {
                    impl.W()
                }
                return Unit
            }
            21 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    // The title comes from a string resource, unlike kind 2, which passes a fixed
                    // literal; here the first trailing argument is 0 where kind 2 passes 6.
                    e9_2.d(np.d_2.C(R.string.nc_search, impl), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142)
                } else {
                    impl.W()
                }
                return Unit
            }
            22 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    z3_2.b(cb.u_2.r(), np.d_2.C(R.string.nc_search_clear, impl), null, 0L, impl, 0, 12)
                } else {
                    impl.W()
                }
                return Unit
            }
            23 -> {
                p1 as Composer
                p2 as Int
                ButtonStyle.Button(t2.q_2.J(1), p1)
                return Unit
            }
            24 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    // Unlike kinds 10 and 22, this call passes a size modifier of 24 and the
                    // trailing arguments 384 and 8 instead of 0 and 12.
                    z3_2.b(cb.u_2.r(), np.d_2.C(R.string.close, impl), q1.u1_2.p(h3.o_2.s, 24), 0L, impl, 384, 8)
                } else {
                    impl.W()
                }
                return Unit
            }
            25 -> {
                p1 as Composer
                p2 as Int
                LinkCard.Card(t2.q_2.J(1), p1)
                return Unit
            }
            26 -> {
                val values = arrayOfNulls<Any>(2)
                p1 as SaverScope
                p2 as x4.x_2
                // Saves two entries in a fixed order, p2.a at index 0 and the wrapped p2.b at
                // index 1, each through s4.c0_2.a with its own saver and the scope p1; reading
                // them back depends on that order.
                values[0] = s4.c0_2.a(p2.a, s4.c0_2.a, p1)
                val selection = p2.b
                values[1] = s4.c0_2.a(s4.m0_2(selection), s4.c0_2.p, p1)
                return k0.k.c(*values)
            }
            27 -> {
                p1 as SaverScope
                p2 as d1_2
                // Saves p2.a.w() together with whether the state value equals Orientation.Vertical.
                return k0.k.H(p2.a.w(), (p2.f.value as Orientation) == Orientation.Vertical)
            }
            28 -> {
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    e9_2.d(np.d_2.C(R.string.nc_new_conversation, impl), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142)
                } else {
                    impl.W()
                }
                return Unit
            }
            else -> {
                // Unlike the other icon calls, this passes null as the second argument where they
                // pass a string resource.
                p1 as Composer
                p2 as Int
                val shouldRun: Boolean = (p2 and 3) != 2
                val changedBit: Int = p2 and 1
                val impl = p1 as t2.p_2
                if (impl.T(changedBit, shouldRun)) {
                    z3_2.a(l0.f_2.A(R.drawable.upload, 0, impl), null, q1.u1_2.p(h3.o_2.s, 24), 0L, impl, 440, 8)
                } else {
                    impl.W()
                }
                return Unit
            }
        }
    }
}
