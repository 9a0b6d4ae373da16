/*
 * Packs nine two-argument callbacks into one class and picks the body by kind, with data holding
 * the one captured value whose type each branch assumes. Kinds 0, 3 and 5 derive a changed flag
 * and a bit from p2 and pass them to impl.T. When T returns false they call impl.W instead of
 * doing work. Kind 1 compares two EnterExitState values, kind 2 folds modifier elements into a
 * chain, kinds 4, 6 and 7 forward the composer to a captured object, and any other kind acts on a
 * date-picker dialog.
 */
package app.compose

import androidx.compose.animation.EnterExitState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Element
import androidx.compose.ui.platform.ComposeView
import com.afollestad.date.DatePicker
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import ru.torvanex.pelrotra.mobile.R

class ComposeBlockLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke: 0 to 7 have their own bodies, and every other value, negatives
     * included, takes the date-picker branch.
     */
    val kind : Int
    /**
     * Its type depends on kind: List for 0, h1.s0_2 for 1, Composer for 2, i4.a_2 for 3 and 4,
     * t2.u0_2 for 5, i5.v_2 for 6, i5.z_2 for 7, qc.b_2 otherwise. A mismatch throws
     * ClassCastException in invoke.
     */
    val data : Any?

    constructor(kind: Int, data: Any?) : super(2) {
        this.kind = kind
        this.data = data
    }

    /**
     * flags is not stored; only content and kind are kept.
     */
    constructor(content: i4.a_2, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.data = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changedBits = (p2 as Number).toInt()
                // Only low two bits equal to 2 clear changed: changedBits 2 gives changed false
                // and forceBit 0, while 3 gives changed true and forceBit 1.
                val changed = (changedBits and 3) != 2
                val forceBit = changedBits and 1
                val impl = composer as t2.p_2
                if (impl.T(forceBit, changed)) {
                    val list = this.data as List<*>
                    // Size is read once before the loop, so the list must not change while
                    // children run; an empty list emits nothing.
                    val size = list.size
                    // each child is emitted as its own node
                    for (index in 0 until size) {
                        val child = list[index] as Function2<Composer, Int, Unit>
                        val hashCode = impl.T.hashCode()
                        val factory = h4.g_2.c
                        // Per child the calls run in a fixed order: g0, then k(factory) when S is
                        // set or q0 otherwise, then q_2.y with a hash read fresh from impl.T, the
                        // child with 0, and p(true).
                        impl.g0()
                        if (impl.S) {
                            impl.k(factory)
                        } else {
                            impl.q0()
                        }
                        t2.q_2.y(impl, hashCode, h4.g_2.g)
                        child.invoke(impl, 0)
                        impl.p(true)
                    }
                } else {
                    impl.W()
                }
            }
            1 -> {
                val initial = p1 as EnterExitState
                val target = p2 as EnterExitState
                val postExit = EnterExitState.PostExit
                // True only when both states are PostExit and data's a.d is false; PostExit to
                // Visible gives false whatever a.d holds.
                return initial == postExit && target == postExit && !(this.data as h1.s0_2).a.d
            }
            2 -> {
                val acc = p1 as Modifier
                var element: Modifier = p2 as Element
                val composer = this.data as Composer
                if (element is h3.m_2) {
                    // An h3.m_2 element is replaced by the modifier its factory builds from
                    // h3.o_2.s, passed through h3.a_2.b with the captured composer. Other elements
                    // are appended unchanged, so as a fold step the result is always
                    // acc.then(element).
                    val factory = element.s as Function3<Modifier, Composer, Int, Any?>
                    element = h3.a_2.b(composer, factory.invoke(h3.o_2.s, composer, 0) as Modifier)
                }
                return acc.then(element)
            }

            3 -> {
                val composer = p1 as Composer
                val changedBits = (p2 as Number).toInt()
                val changed = (changedBits and 3) != 2
                val forceBit = changedBits and 1
                val impl = composer as t2.p_2
                if (impl.T(forceBit, changed)) {
                    (this.data as i4.a_2).a(0, impl)
                } else {
                    impl.W()
                }
            }

            // Kinds 4, 6 and 7 hand t2.q_2.J(1) and the composer to the captured object, whatever
            // p2 holds.
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()

                (this.data as i4.a_2).a(t2.q_2.J(1), composer)

            }

            5 -> {
                val composer = p1 as Composer
                val changedBits = (p2 as Number).toInt()
                val changed = (changedBits and 3) != 2
                val forceBit = changedBits and 1
                val impl = composer as t2.p_2
                if (impl.T(forceBit, changed)) {
                    // When Q returns t2.l.a, i5.d_2.Y is used and handed to n0; any other returned
                    // value is used as it is.
                    var remembered = impl.Q()
                    if (remembered === t2.l.a) {
                        remembered = i5.d_2.Y
                        impl.n0(remembered)
                    }
                    val semantics = remembered as dm.c_2
                    // data.value is read on every call, so the content passed is whatever the
                    // holder holds at that moment.
                    a.a_2.h(
                        p4.p_2.b(h3.o_2.s, false, semantics),
                        (this.data as t2.u0_2<Any?>).value as Function2<Composer, Int, Unit>,
                        impl,
                        0
                    )
                } else {
                    impl.W()
                }
            }

            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (this.data as i5.v_2).a(t2.q_2.J(1), composer)
            }

            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (this.data as i5.z_2).a(t2.q_2.J(1), composer)
            }

            else -> {
                p1 as Calendar
                p2 as Calendar

                val dialog = this.data as qc.b_2
                // Both !! assertions throw NullPointerException when the dialog has no
                // datetimeDatePicker view or the picker has no date, and uk.k.G is then not
                // reached.
                val picker = dialog.findViewById<DatePicker>(R.id.datetimeDatePicker)!!
                val now = Calendar.getInstance()
                val date = picker.getDate()!!
                date.timeInMillis
                now.timeInMillis
                uk.k.G(dialog, true)
            }

        }
        return Unit
    }

}
