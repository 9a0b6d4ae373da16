/*
 * Renders a composable list in one of two forms, chosen by variant. With variant 0, each item is
 * drawn as a ContactRow inside a bordered, rounded column, with dividers between rows. With any
 * other value, up to six TalkMention rows are drawn, each showing the label and an @-prefixed
 * mentionId. In both forms, onSelect is wrapped into a click lambda for each item; the composer
 * caches it through impl.Q and impl.n0 and rebuilds it only when its inputs change. Each node
 * follows the same order: g0, then k or q0, then the t2.q_2 setters. Every c0 group is closed by a
 * matching p call.
 */
package app.mail

import androidx.compose.runtime.Composer
import app.contact.ContactItem
import app.talk.TalkMention
import app.ui.ContactRow
import app.ui.compose2.ThemeColors
import app.compose.content.e9_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.z6_2

/**
 * When variant is 0, items must hold only ContactItem values; otherwise they must hold only
 * TalkMention values. Each element is cast with as, so a wrong or null element throws
 * ClassCastException.
 */
class ChipRowsContent(
    val items: List<Any?>,
    val onSelect: dm.c_2,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // F() is consulted only when the low two bits of changed equal 2. For example,
                // changed 6 gives 6 and 3 = 2, while changed 1 always emits the content.
                if ((changed and 3) == 2 && (composer as t2.p_2).F()) {
                    composer.W()
                } else {
                    val horizontalPadding = 12f
                    val verticalPadding = 2f
                    val modifier = q1.u1_2.j(
                        q1.u1_2.f(q1.d_2.u(h3.o_2.s, horizontalPadding, verticalPadding), 1.0f),
                        0.0f,
                        240f,
                        1
                    )
                    val radius = 8f
                    // The same x1.e_2.a(radius) value goes to the l3.g_2.b call and to the
                    // k1.o_2.g call, together with ThemeColors.outline at width 1f. Changing
                    // radius therefore changes both in step.
                    val boxModifier = k1.o_2.g(
                        k1.o_2.f(l3.g_2.b(modifier, x1.e_2.a(radius)), o3.r_2.c, o3.x_2.b),
                        1f,
                        ThemeColors.outline,
                        x1.e_2.a(radius)
                    )
                    val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composer, 0)
                    val hash = t2.q_2.w(composer)
                    val impl = composer as t2.p_2
                    val locals = impl.l()
                    val materialized = h3.a_2.c(composer, boxModifier)
                    val factory = h4.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(composer, columnPolicy, h4.g_2.f)
                    t2.q_2.G(composer, locals, h4.g_2.e)
                    val setHash = h4.g_2.g
                    // m7.d_2.q runs when impl.S is true or when the value read by Q() differs from
                    // hash; otherwise nothing is written.
                    if (impl.S || impl.Q() != hash) {
                        m7.d_2.q(hash, impl, hash, setHash)
                    }
                    t2.q_2.G(composer, materialized, h4.g_2.d)
                    impl.c0(-949170576)
                    val list = items
                    list.forEachIndexed { index, element ->
                        val contact = element as ContactItem
                        val callback = onSelect
                        val keysChanged = impl.f(callback) or impl.h(contact)
                        // The click lambda is read back from the composer. It is rebuilt only when
                        // the callback or the contact changed, or when the slot still holds
                        // t2.l.a, so an unchanged row reuses the stored lambda.
                        var onClick = impl.Q()
                        if (keysChanged || onClick === t2.l.a) {
                            onClick = k1.l0_2(12, callback, contact)
                            impl.n0(onClick)
                        }
                        ContactRow(contact, h3.o_2.s, onClick as () -> Unit, composer, 0)
                        // Divider between rows, none after the last one
                        if (index < list.lastIndex) {
                            // With three contacts, lastIndex is 2, so rows 0 and 1 get a divider.
                            // A one-item list gets none, and an empty list draws no rows at all.
                            impl.c0(50952713)
                            z6_2.e(null, 0.0f, o3.r_2.b(0.6f, ThemeColors.outline), composer, 0, 3)
                            impl.p(false)
                        } else {
                            // The last row still opens and closes a group under its own key, so
                            // both arms make exactly one c0/p pair per row.
                            impl.c0(51065150)
                            impl.p(false)
                        }
                    }
                    impl.p(false)
                    impl.p(true)
                }
            }
            else -> {
                // shouldCompose is false only when the low two bits of changed equal 2, and
                // forceFlag keeps bit 0. The result of impl.T with both values chooses between
                // emitting the column and calling W().
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val impl = composer as t2.p_2
                if (impl.T(forceFlag, shouldCompose)) {
                    val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, impl, 0)
                    val hash = impl.T.hashCode()
                    val locals = impl.l()
                    val base = h3.o_2.s
                    val modifier = h3.a_2.c(impl, base)
                    val factory = h4.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.q0()
                    }
                    t2.q_2.G(impl, columnPolicy, h4.g_2.f)
                    t2.q_2.G(impl, locals, h4.g_2.e)
                    t2.q_2.y(impl, hash, h4.g_2.g)
                    t2.q_2.C(impl, h4.g_2.h)
                    t2.q_2.G(impl, modifier, h4.g_2.d)
                    impl.c0(-1495697382)
                    // At most six mention suggestions
                    for (element in items.take(6)) {
                        // Of ten items, only the first six reach this cast. The rest are never
                        // read, so their type is never checked.
                        val mention = element as TalkMention
                        val rowModifier = q1.u1_2.f(base, 1.0f)
                        val callback = onSelect
                        val keysChanged = impl.f(callback) or impl.f(mention)
                        var onClick = impl.Q()
                        if (keysChanged || onClick === t2.l.a) {
                            // Mention rows cache their lambda the same way as contact rows, keyed
                            // on callback and mention, but pass 19 instead of 12 to k1.l0_2.
                            onClick = k1.l0_2(19, callback, mention)
                            impl.n0(onClick)
                        }
                        val paddedModifier = q1.d_2.u(
                            k1.o_2.l(rowModifier, false, null, null, onClick as dm.a_2, 15),
                            12f,
                            10f
                        )
                        val verticalAlignment = h3.c_2.k0
                        val rowPolicy = q1.p1_2.a(q1.h_2.g(8f), verticalAlignment, impl, 54)
                        val rowHash = impl.T.hashCode()
                        val rowLocals = impl.l()
                        val rowMaterialized = h3.a_2.c(impl, paddedModifier)
                        val rowFactory = h4.g_2.b
                        impl.g0()
                        if (impl.S) {
                            impl.k(rowFactory)
                        } else {
                            impl.q0()
                        }
                        t2.q_2.G(impl, rowPolicy, h4.g_2.f)
                        t2.q_2.G(impl, rowLocals, h4.g_2.e)
                        t2.q_2.y(impl, rowHash, h4.g_2.g)
                        t2.q_2.C(impl, h4.g_2.h)
                        t2.q_2.G(impl, rowMaterialized, h4.g_2.d)
                        val name = mention.label
                        val typography = qa_2.a
                        // Both texts read typography through impl.j and cast it to pa_2, taking
                        // field k for the name and field o for the handle.
                        val nameStyle = (impl.j(typography) as pa_2).k
                        e9_2.d(
                            name, null, 0L, 0L, w4.s_2.g0, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, impl, 1572864, 0,
                            131006
                        )
                        // The handle is mentionId prefixed with @, drawn with
                        // ThemeColors.secondaryText, while the name passes 0L as its color
                        // argument.
                        val handle = "@" + mention.mentionId
                        val handleStyle = (impl.j(typography) as pa_2).o
                        e9_2.d(
                            handle, null, ThemeColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, handleStyle, impl, 0, 0,
                            131066
                        )
                        // Closes the row node opened by g0 for this mention. The loop's own c0
                        // group closes at the first p(false) after the loop.
                        impl.p(true)
                    }
                    impl.p(false)
                    impl.p(true)
                } else {
                    impl.W()
                }
            }
        }
    }
}
