/*
 * Implements a two-argument function whose body is chosen by the integer variant, so one class can
 * serve as many different composable bodies. Each call casts p1 to t2.p_2, reads changed flags
 * from p2, and then either emits that variant's content or calls W. The values first and second
 * are read differently per variant: as strings, icons, colors, state objects, scopes or nested
 * content functions. Variants 0 and 5 to 9 repeat one sequence built from g0, k or q0, three G
 * updates and a hash update before the child content. Variants 1 to 4 and the fallback each call a
 * single text, icon, style or content helper.
 */
package app.compose.content

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Composable content lambda; [variant] selects which piece of content is emitted.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * What first and second hold depends on variant. Each branch of invoke casts them to its own
     * types, so a pair that does not match its variant throws ClassCastException when invoked, not
     * when constructed.
     */
    val variant: Int
    val first: Any?
    val second: Any?

    constructor(variant: Int, first: Any?, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Stores content in second and the scope in first under variant 10. No numbered branch matches
     * 10, so invoke runs its else branch, which calls content with that scope, the composer and 6.
     */
    constructor(content: Function3<*, *, *, *>, scope: TooltipScope) {
        variant = 10
        second = content
        first = scope
    }

    /**
     * p1 must be a Composer that is also a t2.p_2, and p2 must be a Number carrying changed flags.
     * Every branch returns Unit whether or not it emits anything.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as t2.p_2
                // T receives bit 0 of changed and whether the low two bits differ from 2. For
                // changed = 6 these are 0 and false; for changed = 1 they are 1 and true. When T
                // returns false, only W is called.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val minWidth = ContentSizes.minWidth
                    val minHeight = ContentSizes.minHeight
                    // q1.u1_2.a applies the ContentSizes bounds to h3.o_2.s, and q1.d_2.s then
                    // combines the result with first, which may be null here.
                    val modifier: Modifier = q1.d_2.s(q1.u1_2.a(h3.o_2.s, minWidth, minHeight), first as q1.j1_2?)
                    val horizontalArrangement = q1.h_2.e
                    val verticalAlignment = h3.c_2.k0
                    val content = second as Function3<Any?, Any?, Any?, Any?>
                    // The measure policy is built from arrangement q1.h_2.e and alignment
                    // h3.c_2.k0 with 54, and it is passed to G after k or q0 has run.
                    val measurePolicy = q1.p1_2.a(horizontalArrangement, verticalAlignment, composerImpl, 54)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized: Modifier = h3.a_2.c(composerImpl, modifier)
                    val nodeConstructor = h4.g_2.b
                    // Order used by every layout variant: g0 first, then k with the node
                    // constructor when S is true, otherwise q0, then G for the measure policy and
                    // local map, the hash step, G for the materialized modifier, and finally the
                    // content followed by p(true).
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composerImpl, localMap, h4.g_2.e)
                    val setKeyHash = h4.g_2.g
                    // The key hash is passed to m7.d_2.q only when S is true or the value read
                    // back from Q differs from compositeKeyHash.
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    t2.q_2.G(composerImpl, materialized, h4.g_2.d)
                    // The content function receives q1.s1_2.a as its first argument, then the
                    // composer and 6.
                    content.invoke(q1.s1_2.a, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val description = second as String?
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // text and label are both read from first, and description comes from second.
                    val text = first as String?
                    val keysChanged = composerImpl.f(text) or composerImpl.f(description)
                    val label = first as String?
                    var semantics = composerImpl.Q()
                    // The object from Q is reused unless either f call returns true or Q yields
                    // the t2.l.a object. In that case bv.k(2, label, description) builds a fresh
                    // one and passes it to n0. Both f calls always run, because `or` does not
                    // short-circuit.
                    if (keysChanged || semantics === t2.l.a) {
                        semantics = bv.k(2, label, description)
                        composerImpl.n0(semantics)
                    }
                    val properties = semantics as dm.c_2
                    // Only the text and the semantics modifier built by q4Semantics come from this
                    // variant's data; every other argument is a fixed value.
                    Texts.text(
                        text, q4Semantics(properties), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 0, 0, 262140
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // first is cast to the ImageVector and second to the description string, and
                    // both may be null.
                    IconViews.icon(first as ImageVector?, second as String?, null, 0L, composerImpl, 0, 12)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            3 -> {
                val text = first as String?
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // The semantics value is keyed on text alone and is built by lt.b_2 with 8;
                    // variant 9 follows the same pattern with 16.
                    val keyChanged = composerImpl.f(text)
                    var semantics = composerImpl.Q()
                    if (keyChanged || semantics === t2.l.a) {
                        semantics = lt.b_2(text, 8)
                        composerImpl.n0(semantics)
                    }
                    val properties = semantics as dm.c_2
                    // The third argument is f of the DatePickerColors held in second. That cast
                    // targets a non-null type, so a null second fails in this variant.
                    Texts.text(
                        text, q4Semantics(properties), (second as DatePickerColors).f, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composerImpl, 0, 0, 262136
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // first must be a non-null TypeScale. Its style and the nullable second are
                    // handed to Texts.provideStyle along with the composer and 0.
                    Texts.provideStyle((first as TypeScale).style, second as b3.j_2?, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // The weight is capped at Float.MAX_VALUE before q1.a1_2 receives it together
                    // with true.
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weighted slot, with a leading gap only when leading content is present
                    val modifier: Modifier = q1.d_2.x(
                        q1.a1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                        if ((first as Function2<*, *, *>?) != null) Spacings.leadingGap else 0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        10
                    )
                    // content may be null. It goes to m7.d_2.p with 0 and true, and unlike
                    // variants 0 and 6 to 9 no separate p(true) call follows.
                    val content = second as Function2<*, *, *>?
                    val measurePolicy = q1.l.d(h3.c_2.s, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized: Modifier = h3.a_2.c(composerImpl, modifier)
                    val nodeConstructor = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composerImpl, localMap, h4.g_2.e)
                    val setKeyHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    t2.q_2.G(composerImpl, materialized, h4.g_2.d)
                    m7.d_2.p(0, content, composerImpl, true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // first must be non-null b3.j_2 content, while the scope in second may be
                    // null. Both are handed to content.b together with 6.
                    val content = first as b3.j_2
                    val scope = second as ItemScope?
                    val measurePolicy = q1.l.d(h3.c_2.s, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    // The bare h3.o_2.s is materialized, so no extra modifier is added in this
                    // variant.
                    val materialized: Modifier = h3.a_2.c(composerImpl, h3.o_2.s)
                    val nodeConstructor = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composerImpl, localMap, h4.g_2.e)
                    val setKeyHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    t2.q_2.G(composerImpl, materialized, h4.g_2.d)
                    content.b(scope, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val state = first as TimeState
                    val colors = second as TimeFieldColors?
                    val measurePolicy = q1.p1_2.a(q1.h_2.a, h3.c_2.j0, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val companion = h3.o_2.s
                    val materialized: Modifier = h3.a_2.c(composerImpl, companion)
                    val nodeConstructor = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composerImpl, localMap, h4.g_2.e)
                    val setKeyHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    t2.q_2.G(composerImpl, materialized, h4.g_2.d)
                    // The hour and minute fields both get fieldWidth by fieldHeight through
                    // q1.u1_2.q. The separator placed between them uses separatorWidth by
                    // s2.o0_2.s.
                    val fieldWidth = s2.o0_2.w
                    val fieldHeight = s2.o0_2.u
                    val hourModifier: Modifier = q1.u1_2.q(companion, fieldWidth, fieldHeight)
                    // Hour shown in 24-hour form, or 1..12 in 12-hour form
                    val hour = if (state.is24Hour()) {
                        // In 24-hour form, % 24 keeps the value within 0..23; for example, 25
                        // becomes 1.
                        state.hour() % 24
                    } else if (state.hour() % 12 == 0) {
                        // In 12-hour form, hours 0 and 12 both show as 12.
                        12
                    } else if (TimeInputs.isAfternoon(state)) {
                        // When isAfternoon(state) returns true, 12 is subtracted, so 15 shows as
                        // 3. Otherwise a morning value such as 9 is shown unchanged.
                        state.hour() - 12
                    } else {
                        state.hour()
                    }
                    // timeField gets 0 for the hour field and 1 for the minute field as its second
                    // argument. Both calls share the same flags, colors and state.
                    TimeInputs.timeField(hour, 0, 3078, composerImpl, hourModifier, colors, state)
                    TimeInputs.separator(
                        q1.u1_2.q(companion, TimeInputs.separatorWidth, s2.o0_2.s), composerImpl, 6
                    )
                    val minuteModifier: Modifier = q1.u1_2.q(companion, fieldWidth, fieldHeight)
                    TimeInputs.timeField(state.minute(), 1, 3078, composerImpl, minuteModifier, colors, state)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val state = first as t2.u0_2<Any?>?
                    var callback = composerImpl.Q()
                    // The callback is built by kv.z3_2(state, 20) only when Q yields t2.l.a, and
                    // no key is compared. This means first is read only at that first build.
                    if (callback === t2.l.a) {
                        callback = kv.z3_2(state, 20)
                        composerImpl.n0(callback)
                    }
                    val onLayout = callback as dm.c_2
                    // f4.z_2.m attaches the cached callback to h3.o_2.s, and the result is
                    // materialized for this box.
                    val modifier: Modifier = f4.z_2.m(h3.o_2.s, onLayout)
                    val content = second as b3.j_2
                    val measurePolicy = q1.l.d(h3.c_2.s, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized: Modifier = h3.a_2.c(composerImpl, modifier)
                    val nodeConstructor = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composerImpl, localMap, h4.g_2.e)
                    val setKeyHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    t2.q_2.G(composerImpl, materialized, h4.g_2.d)
                    // The child content is called with the composer and 0 before p(true) closes
                    // the sequence.
                    content.invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val text = first as String?
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val keyChanged = composerImpl.f(text)
                    var semantics = composerImpl.Q()
                    // This is keyed on text like variant 3, but lt.b_2 receives 16 instead of 8.
                    if (keyChanged || semantics === t2.l.a) {
                        semantics = lt.b_2(text, 16)
                        composerImpl.n0(semantics)
                    }
                    val properties = semantics as dm.c_2
                    // The semantics modifier wraps a box whose content is the non-null b3.j_2 held
                    // in second.
                    val modifier: Modifier = q4Semantics(properties)
                    val content = second as b3.j_2
                    val measurePolicy = q1.l.d(h3.c_2.s, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized: Modifier = h3.a_2.c(composerImpl, modifier)
                    val nodeConstructor = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composerImpl, measurePolicy, h4.g_2.f)
                    t2.q_2.G(composerImpl, localMap, h4.g_2.e)
                    val setKeyHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    t2.q_2.G(composerImpl, materialized, h4.g_2.d)
                    content.invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                // This branch handles variant 10 from the second constructor as well as any value
                // not matched above. second must be a non-null Function3, while first may be a
                // null TooltipScope.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as t2.p_2
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    (second as Function3<Any?, Any?, Any?, Any?>).invoke(first as TooltipScope?, composerImpl, 6)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }

    // Semantics modifier on an empty Modifier, not merging descendants
    private fun q4Semantics(properties: dm.c_2): Modifier = p4.p_2.b(h3.o_2.s, false, properties)
}
