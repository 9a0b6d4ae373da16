/*
 * Renders, through a Compose Composer, either a titled list of mailboxes or a titled list of
 * scheduled send options, with a cancel button at the end. Each row's click calls onSelect with
 * its own item and then onDismiss, while the cancel button is given only onDismiss. The kind field
 * picks the branch: kinds 1 and 2 emit a surface whose content is a new instance of this class
 * with kind 3 or kind 0, so each surface ends up showing one of the two lists. items is untyped
 * and is cast element by element, to MailMailbox in kind 0 and to ScheduleOption in the fallback
 * branch.
 */
package app.mail

import androidx.compose.runtime.Composer
import app.ui.compose2.ModifierExtensions
import app.ui.compose2.ThemeColors
import app.ui.compose2.UiComponents

/**
 * Sheet content for moving a message and for picking a scheduled send time.
 * [kind] 0 renders the mailbox list, 1 and 2 wrap content in a surface, anything else
 * renders the scheduled send options.
 */
internal class ScheduledSendContent(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val items: List<*>,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Any kind other than 0, 1 and 2 reaches the else branch, so the 3 set here selects the
     * scheduled send list; kind 1 builds its content with this constructor.
     */
    constructor(
        items: List<*>,
        onDismiss: () -> Unit,
        onSelect: (Any?) -> Unit,
    ) : this(onDismiss, items, onSelect, 3)

    /**
     * i is only read through its two lowest bits, compared with 2 at the top of each branch.
     */
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // kind is fixed at construction, so one instance always takes the same branch; for example
        // kind 2 emits a surface whose content is a new instance with kind 0, which draws the
        // mailbox list.
        when (kind) {
            0 -> {
                // When i and 3 equals 2 (for i = 6, 6 and 3 is 2) and F() returns true, only W()
                // is called and no column is emitted; for i = 0, 1 or 3 the body always runs.
                if ((i and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val padding = 16f
                    val modifierCompanion = h3.o_2.s
                    val modifier = q1.d_2.t(modifierCompanion, padding)
                    val verticalArrangement = q1.h_2.c
                    val horizontalAlignment = h3.c_2.m0
                    // The column policy, the value from t2.q_2.w and the map from l() are all
                    // taken before g0(), and are written with t2.q_2.G only after the k or q0 call
                    // below.
                    val columnPolicy = q1.r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val hash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composer, modifier)
                    val factory = h4.g_2.b
                    composerImpl.g0()
                    // S chooses between k(factory) and q0(), and the same S also forces the hash
                    // write further down, so any pass with S true always stores the hash.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = h4.g_2.f
                    t2.q_2.G(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = h4.g_2.e
                    t2.q_2.G(composer, localMap, setLocalMap)
                    val setHash = h4.g_2.g
                    // m7.d_2.q runs only when S is true or the value from Q() differs from hash;
                    // an equal hash with S false leads to no call.
                    if (composerImpl.S || composerImpl.Q() != hash) {
                        m7.d_2.q(hash, composerImpl, hash, setHash)
                    }
                    val setModifier = h4.g_2.d
                    t2.q_2.G(composer, materialized, setModifier)
                    // The title uses the h field of the p2.pa_2 value read through j(p2.qa_2.a);
                    // each row below reads the k field of that same value.
                    val titleStyle = (composerImpl.j(p2.qa_2.a) as p2.pa_2).h
                    p2.e9_2.b(
                        "Переместить сообщение",
                        null,
                        0L,
                        0L,
                        w4.s_2.h0,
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
                        65502,
                    )
                    val spacing = 12f
                    // Puts the 12f spacing element between the title and the list; the same
                    // spacing value is reused as the first padding argument of every row.
                    q1.d_2.e(composer, q1.u1_2.h(modifierCompanion, spacing))
                    if (!(1.0f > 0.0)) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val listModifier = k1.o_2.s(q1.a1_2(1.0f, true), k1.o_2.r(composer), true)
                    val listPolicy = q1.r_2.a(q1.h_2.g(4f), horizontalAlignment, composer, 6)
                    val listHash = t2.q_2.w(composer)
                    val listLocalMap = composerImpl.l()
                    val listMaterialized = h3.a_2.c(composer, listModifier)
                    // The list is its own node nested inside the column, so it needs its own g0,
                    // policy, map, hash and modifier steps, and its own closing p(true) after the
                    // loop.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, listPolicy, setMeasurePolicy)
                    t2.q_2.G(composer, listLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.Q() != listHash) {
                        m7.d_2.q(listHash, composerImpl, listHash, setHash)
                    }
                    t2.q_2.G(composer, listMaterialized, setModifier)
                    // c0 opens a group around the loop with a fixed key; p(false) after the loop
                    // closes it even when items is empty and no row is emitted.
                    composerImpl.c0(1038088190)
                    for (item in items) {
                        // Every element of items must be a MailMailbox; any other element throws
                        // ClassCastException here before its row is built.
                        val mailbox = item as MailMailbox
                        val rowModifier = l3.g_2.b(q1.u1_2.f(modifierCompanion, 1.0f), x1.e_2.a(8f))
                        // or does not short-circuit, so f() is called for onSelect, mailbox and
                        // onDismiss on every row even after one of them has returned true.
                        val invalid = composerImpl.f(onSelect) or composerImpl.f(mailbox) or composerImpl.f(onDismiss)
                        var onClick = composerImpl.Q()
                        // The lambda from Q() is reused only when no f() check is true and it is
                        // not t2.l.a; otherwise a new lambda capturing this mailbox is built and
                        // handed to n0.
                        if (invalid || onClick === t2.l.a) {
                            // onSelect always runs before onDismiss, so the chosen mailbox is
                            // reported before the dismiss callback fires.
                            onClick = {
                                onSelect(mailbox)
                                onDismiss()
                            }
                            composerImpl.n0(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val paddedRow = q1.d_2.u(k1.o_2.k(rowModifier, onClick as () -> Unit, false, 7), spacing, 10f)
                        val rowAlignment = h3.c_2.k0
                        val rowPolicy = q1.p1_2.a(q1.h_2.a, rowAlignment, composer, 48)
                        val rowHash = t2.q_2.w(composer)
                        val rowLocalMap = composerImpl.l()
                        val rowMaterialized = h3.a_2.c(composer, paddedRow)
                        val rowFactory = h4.g_2.b
                        // Each row repeats the column's steps, g0, k or q0, policy, map, hash and
                        // modifier, and is closed by p(true) once its text is emitted.
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.k(rowFactory)
                        } else {
                            composerImpl.q0()
                        }
                        t2.q_2.G(composer, rowPolicy, h4.g_2.f)
                        t2.q_2.G(composer, rowLocalMap, h4.g_2.e)
                        val rowSetHash = h4.g_2.g
                        if (composerImpl.S || composerImpl.Q() != rowHash) {
                            m7.d_2.q(rowHash, composerImpl, rowHash, rowSetHash)
                        }
                        t2.q_2.G(composer, rowMaterialized, h4.g_2.d)
                        val name = mailbox.name
                        val itemStyle = (composerImpl.j(p2.qa_2.a) as p2.pa_2).k
                        // The mailbox name is drawn with ThemeColors.primaryText and the k style,
                        // where the scheduled option rows pass 0L instead of a color.
                        p2.e9_2.b(
                            name,
                            null,
                            ThemeColors.primaryText,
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
                            itemStyle,
                            composer,
                            0,
                            0,
                            65530,
                        )
                        composerImpl.p(true)
                    }
                    // p(false) closes the group from c0, then p(true) closes the list node; they
                    // close in the reverse order they were opened.
                    composerImpl.p(false)
                    composerImpl.p(true)
                    q1.d_2.e(composer, q1.u1_2.h(modifierCompanion, 8f))
                    // Cancel is given onDismiss and never onSelect, so it closes the sheet without
                    // reporting a mailbox.
                    UiComponents.ActionButton(
                        "Отмена",
                        onDismiss,
                        q1.u1_2.f(modifierCompanion, 1.0f),
                        false,
                        composer,
                        390,
                        8,
                    )
                    // Closes the outer column opened at the top of this branch, after the list,
                    // spacer and button are inside it.
                    composerImpl.p(true)
                }
            }
            1 -> {
                if ((i and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // Kind 1 passes 0.92f to q1.u1_2.f, while kind 2 passes the same and then 0.6f
                    // to q1.u1_2.c; beyond that the two surfaces differ only in their content.
                    val modifier = q1.u1_2.f(h3.o_2.s, 0.92f)
                    // The surface modifier goes through ModifierExtensions.clickableArea with
                    // onDismiss, and the content is a new instance from the secondary constructor,
                    // so the scheduled send list with kind 3 is drawn inside.
                    p2.m8_2.a(
                        ModifierExtensions.clickableArea(modifier, onDismiss, false, 7),
                        x1.e_2.a(16f),
                        o3.r_2.c,
                        0L,
                        0.0f,
                        0.0f,
                        b3.k.c(-90480571, ScheduledSendContent(items, onDismiss, onSelect), composer),
                        composer,
                        12583296,
                        120,
                    )
                }
            }
            2 -> {
                if ((i and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val modifier = q1.u1_2.c(q1.u1_2.f(h3.o_2.s, 0.92f), 0.6f)
                    // Same surface call as kind 1, but its content is an instance with kind 0,
                    // which draws the mailbox list with the same items, onSelect and onDismiss.
                    p2.m8_2.a(
                        ModifierExtensions.clickableArea(modifier, onDismiss, false, 7),
                        x1.e_2.a(16f),
                        o3.r_2.c,
                        0L,
                        0.0f,
                        0.0f,
                        b3.k.c(958157564, ScheduledSendContent(onDismiss, items, onSelect, 0), composer),
                        composer,
                        12583296,
                        120,
                    )
                }
            }
            else -> {
                // Same check on the two low bits of i and on F() as in the other branches.
                if ((i and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val padding = 16f
                    val modifierCompanion = h3.o_2.s
                    val modifier = q1.d_2.t(modifierCompanion, padding)
                    val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composer, 0)
                    val hash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composer, modifier)
                    val factory = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, columnPolicy, h4.g_2.f)
                    t2.q_2.G(composer, localMap, h4.g_2.e)
                    val setHash = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != hash) {
                        m7.d_2.q(hash, composerImpl, hash, setHash)
                    }
                    t2.q_2.G(composer, materialized, h4.g_2.d)
                    val titleStyle = (composerImpl.j(p2.qa_2.a) as p2.pa_2).h
                    p2.e9_2.b(
                        "Запланированная отправка",
                        null,
                        0L,
                        0L,
                        w4.s_2.h0,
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
                        65502,
                    )
                    val spacing = 12f
                    q1.d_2.e(composer, q1.u1_2.h(modifierCompanion, spacing))
                    // A c0 group with its own key wraps the option rows and is closed by p(false)
                    // after the loop.
                    composerImpl.c0(1541755043)
                    // Only options with a concrete send time are offered here.
                    val options = ArrayList<ScheduleOption>()
                    for (item in items) {
                        // Each item is cast before it is filtered, so a single element that is not
                        // a ScheduleOption throws even if it would have been dropped.
                        val option = item as ScheduleOption
                        // For example, a NOW option is dropped even with a sendAt, an option of
                        // another type with a null sendAt is dropped, and an option of another
                        // type with a sendAt is kept in its original order.
                        if (option.type != ScheduleType.NOW && option.sendAt != null) {
                            options.add(option)
                        }
                    }
                    // If the filter keeps nothing, no row is emitted, but the title, group, spacer
                    // and cancel button still are.
                    for (option in options) {
                        val rowModifier = l3.g_2.b(q1.u1_2.f(modifierCompanion, 1.0f), x1.e_2.a(8f))
                        // As in the mailbox rows, or checks all three values and a new lambda is
                        // built only when one changed or Q() returns t2.l.a.
                        val invalid = composerImpl.f(onSelect) or composerImpl.f(option) or composerImpl.f(onDismiss)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === t2.l.a) {
                            // The lambda captures this filtered option, so onSelect receives a
                            // ScheduleOption that has a sendAt and whose type is not NOW.
                            onClick = {
                                onSelect(option)
                                onDismiss()
                            }
                            composerImpl.n0(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val paddedRow = q1.d_2.u(k1.o_2.k(rowModifier, onClick as () -> Unit, false, 7), spacing, 10f)
                        val rowAlignment = h3.c_2.k0
                        val rowPolicy = q1.p1_2.a(q1.h_2.a, rowAlignment, composer, 48)
                        val rowHash = t2.q_2.w(composer)
                        val rowLocalMap = composerImpl.l()
                        val rowMaterialized = h3.a_2.c(composer, paddedRow)
                        val rowFactory = h4.g_2.b
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.k(rowFactory)
                        } else {
                            composerImpl.q0()
                        }
                        t2.q_2.G(composer, rowPolicy, h4.g_2.f)
                        t2.q_2.G(composer, rowLocalMap, h4.g_2.e)
                        val rowSetHash = h4.g_2.g
                        if (composerImpl.S || composerImpl.Q() != rowHash) {
                            m7.d_2.q(rowHash, composerImpl, rowHash, rowSetHash)
                        }
                        t2.q_2.G(composer, rowMaterialized, h4.g_2.d)
                        // The row text is option.label with the k style and no color, and the
                        // style is read inline instead of through a local.
                        p2.e9_2.b(
                            option.label,
                            null,
                            0L,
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
                            (composerImpl.j(p2.qa_2.a) as p2.pa_2).k,
                            composer,
                            0,
                            0,
                            65534,
                        )
                        composerImpl.p(true)
                    }
                    // Only one p(true) follows this loop, unlike kind 0, because these rows sit
                    // directly in the column with no nested list node.
                    composerImpl.p(false)
                    q1.d_2.e(composer, q1.u1_2.h(modifierCompanion, 8f))
                    UiComponents.ActionButton(
                        "Отмена",
                        onDismiss,
                        q1.u1_2.f(modifierCompanion, 1.0f),
                        false,
                        composer,
                        390,
                        8,
                    )
                    // Closes the outer column after the spacer and cancel button have been added
                    // to it.
                    composerImpl.p(true)
                }
            }
        }
    }
}
