/*
 * Draws menus as a two-argument composable function object, and stateIndex chooses the branch.
 * Branch 0 lays out a column of RowItem rows, each with an icon, a label and an optional submenu
 * marker. The else branch lays out navigation rows from (NavItemKind, caption, icon file) triples.
 * Branches 1 and 2 wrap a nested MenuItemsLambda in a fixed-size bordered surface, passing items,
 * onSelect, onAction and baseUrl through unchanged. Both row kinds load their icons from baseUrl
 * joined with a fixed theme images path.
 */
package app.files

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import app.ui.compose2.ThemeColors
import app.compose.content.e9_2
import app.compose.content.m8_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.z6_2

class MenuItemsLambda(
    val items: List<*>,
    val onSelect: () -> Any?,
    val onAction: Function1<*, *>,
    val baseUrl: String,
    val stateIndex: Int,
) : Function2<Any?, Any?, Any?> {
    // 0: menu rows, 1 and 2: bordered popup surfaces, else: navigation rows.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (stateIndex) {
            0 -> {
                val composer = p1 as Composer
                // Every branch starts with the same skip check. A mask of 2 (2 and 3 equals 2)
                // lets F() decide between W() and drawing, while a mask of 0 always draws.
                if (((p2 as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // The same 4 is passed to the column modifier, to each divider and as the
                    // vertical value of each row's padding.
                    val spacing = 4f
                    val base = h3.o_2.s
                    val columnModifier = q1.d_2.t(base, spacing)
                    val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composer, 0)
                    val columnKey = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = h3.a_2.c(composer, columnModifier)
                    val columnFactory = h4.g_2.b
                    // This g0 is matched by the final p(true) after the item loop, and each row's
                    // g0 by the p(true) at the end of that row. The calls between them must stay
                    // in this order.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(columnFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, columnPolicy, h4.g_2.f)
                    t2.q_2.G(composer, columnLocals, h4.g_2.e)
                    val setColumnKey = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != columnKey) {
                        m7.d_2.q(columnKey, composerImpl, columnKey, setColumnKey)
                    }
                    t2.q_2.G(composer, columnMaterialized, h4.g_2.d)
                    // The c0 with this key is closed by the p(false) just before the column's
                    // p(true).
                    composerImpl.c0(251539374)
                    items.forEachIndexed { index, entry ->
                        val item = entry as RowItem
                        // A destructive item gets a divider above it unless it is first. For items
                        // Open, Rename and Delete with Delete destructive, only Delete gets one.
                        // Each branch calls c0 with its own key and then p(false), so both
                        // branches make the same number of calls.
                        if (item.destructive && index > 0) {
                            composerImpl.c0(1379842342)
                            z6_2.e(q1.d_2.v(base, 0f, spacing, 1), 0f, o3.r_2.b(0.6f, ThemeColors.border), composer, 6, 2)
                            composerImpl.p(false)
                        } else {
                            composerImpl.c0(1380071060)
                            composerImpl.p(false)
                        }
                        val rowModifier = l3.g_2.b(q1.u1_2.j(q1.u1_2.f(base, 1f), 25f, 0f, 2), x1.e_2.a(6f))
                        // The click handler is rebuilt only when the onSelect, onAction or item
                        // check reports a change, or when Q() returns t2.l.a. Otherwise the stored
                        // handler is reused.
                        val clickChanged = composerImpl.f(onSelect) or composerImpl.f(onAction) or composerImpl.f(item)
                        var onClick = composerImpl.Q()
                        if (clickChanged || onClick === t2.l.a) {
                            onClick = b3.b_2(onSelect, onAction, item, 16)
                            composerImpl.n0(onClick)
                        }
                        val clickable = k1.o_2.k(rowModifier, onClick as () -> Any?, false, 7)
                        val rowSpacing = 8f
                        val rowPadded = q1.d_2.u(clickable, rowSpacing, spacing)
                        val centerVertically = h3.c_2.k0
                        val rowPolicy = q1.p1_2.a(q1.h_2.g(rowSpacing), centerVertically, composer, 54)
                        val rowKey = t2.q_2.w(composer)
                        val rowLocals = composerImpl.l()
                        val rowMaterialized = h3.a_2.c(composer, rowPadded)
                        val rowFactory = h4.g_2.b
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.k(rowFactory)
                        } else {
                            composerImpl.q0()
                        }
                        t2.q_2.G(composer, rowPolicy, h4.g_2.f)
                        t2.q_2.G(composer, rowLocals, h4.g_2.e)
                        val setRowKey = h4.g_2.g
                        if (composerImpl.S || composerImpl.Q() != rowKey) {
                            m7.d_2.q(rowKey, composerImpl, rowKey, setRowKey)
                        }
                        t2.q_2.G(composer, rowMaterialized, h4.g_2.d)
                        // The icon path is built by i2.e_2.k from baseUrl, the fixed theme images
                        // path and the item's icon name, and drawn at size 16.
                        val icon = item.icon
                        sb.m_2.b(
                            i2.e_2.k(baseUrl, "/themes/examplecorp/images/", icon),
                            null,
                            q1.u1_2.p(base, 16f),
                            ContentScale.Fit,
                            composer,
                            1573296,
                            4024,
                        )
                        val label = item.label
                        if (!(1.0f > 0.0)) {
                            r1.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight = q1.a1_2(1.0f, true)
                        val textStyle = (composerImpl.j(qa_2.a) as pa_2).k
                        // Destructive items use the danger color and all others the normal text
                        // color.
                        e9_2.b(
                            label, weight, if (item.destructive) ThemeColors.danger else ThemeColors.text, 0L, null, 0L,
                            null, null, 0L, 2, false, 2, 0, textStyle, composer, 0, 3120, 55288,
                        )
                        // Rows with a submenu get an extra muted marker at size 18 after the
                        // label. Both sides of this if open with c0 and close with p(false).
                        if (item.hasSubmenu) {
                            composerImpl.c0(1619730661)
                            e9_2.b(
                                "\u203a", null, ThemeColors.muted, k0.k.x(18), null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 3078, 0, 131058,
                            )
                            composerImpl.p(false)
                        } else {
                            composerImpl.c0(1619841176)
                            composerImpl.p(false)
                        }
                        // This p(true) matches the row's g0, so each item opens and closes its own
                        // row.
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // The outer frame is 240 by 300 with a 1-wide border and radius 8, and it
                    // holds the navigation rows built by a nested index-3 instance.
                    val width = 240f
                    val height = 300f
                    val sized = q1.u1_2.u(h3.o_2.s, width, height)
                    val borderColor = ThemeColors.border
                    val radius = 8f
                    m8_2.a(
                        k1.o_2.g(sized, 1f, borderColor, x1.e_2.a(radius)), x1.e_2.a(radius), o3.r_2.c, 0L, 0f, 4f,
                        b3.k.c(-1413203712, MenuItemsLambda(items, onSelect, onAction, baseUrl, 3), composer),
                        composer, 12779904, 88,
                    )
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // The outer frame is 280 by 340 with the same border and radius, and it holds
                    // the menu rows built by a nested index-0 instance.
                    val width = 280f
                    val height = 340f
                    val sized = q1.u1_2.u(h3.o_2.s, width, height)
                    val borderColor = ThemeColors.border
                    val radius = 8f
                    m8_2.a(
                        k1.o_2.g(sized, 1f, borderColor, x1.e_2.a(radius)), x1.e_2.a(radius), o3.r_2.c, 0L, 0f, 4f,
                        b3.k.c(1994186715, MenuItemsLambda(items, onSelect, onAction, baseUrl, 0), composer),
                        composer, 12779904, 88,
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // Uses the same column setup as branch 0, but reads triples instead of RowItem
                    // entries.
                    val spacing = 4f
                    val base = h3.o_2.s
                    val columnModifier = q1.d_2.t(base, spacing)
                    val columnPolicy = q1.r_2.a(q1.h_2.c, h3.c_2.m0, composer, 0)
                    val columnKey = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = h3.a_2.c(composer, columnModifier)
                    val columnFactory = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(columnFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, columnPolicy, h4.g_2.f)
                    t2.q_2.G(composer, columnLocals, h4.g_2.e)
                    val setColumnKey = h4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != columnKey) {
                        m7.d_2.q(columnKey, composerImpl, columnKey, setColumnKey)
                    }
                    t2.q_2.G(composer, columnMaterialized, h4.g_2.d)
                    composerImpl.c0(-1485581853)
                    val list = items
                    list.forEachIndexed { index, entry ->
                        val triple = entry as Triple<*, *, *>
                        // Each entry must be a Triple of NavItemKind, caption String and icon file
                        // name String, in that order, or these casts throw.
                        val kind = triple.first as NavItemKind
                        val caption = triple.second as String
                        val iconFileName = triple.third as String
                        // The last entry is set apart by a divider above it.
                        if (index == list.lastIndex) {
                            // With only one entry, index 0 is also the last index, so a lone row
                            // still gets a divider above it. An empty list draws no rows.
                            composerImpl.c0(180455875)
                            z6_2.e(q1.d_2.v(base, 0f, spacing, 1), 0f, o3.r_2.b(0.6f, ThemeColors.border), composer, 6, 2)
                            composerImpl.p(false)
                        } else {
                            composerImpl.c0(180684593)
                            composerImpl.p(false)
                        }
                        val rowModifier = q1.u1_2.f(base, 1f)
                        // The change key uses kind.ordinal, not the whole triple. A changed
                        // caption or icon with the same kind reuses the existing handler.
                        val clickChanged = composerImpl.f(onSelect) or composerImpl.f(onAction) or composerImpl.d(kind.ordinal)
                        var onClick = composerImpl.Q()
                        if (clickChanged || onClick === t2.l.a) {
                            onClick = b3.b_2(onSelect, onAction, kind, 17)
                            composerImpl.n0(onClick)
                        }
                        // Unlike menu rows, navigation rows are padded 14 by 11 and spaced 12
                        // apart.
                        val rowPadded = q1.d_2.u(k1.o_2.k(rowModifier, onClick as () -> Any?, false, 7), 14f, 11f)
                        val centerVertically = h3.c_2.k0
                        val rowPolicy = q1.p1_2.a(q1.h_2.g(12f), centerVertically, composer, 54)
                        val rowKey = t2.q_2.w(composer)
                        val rowLocals = composerImpl.l()
                        val rowMaterialized = h3.a_2.c(composer, rowPadded)
                        val rowFactory = h4.g_2.b
                        composerImpl.g0()
                        if (composerImpl.S) {
                            composerImpl.k(rowFactory)
                        } else {
                            composerImpl.q0()
                        }
                        t2.q_2.G(composer, rowPolicy, h4.g_2.f)
                        t2.q_2.G(composer, rowLocals, h4.g_2.e)
                        val setRowKey = h4.g_2.g
                        if (composerImpl.S || composerImpl.Q() != rowKey) {
                            m7.d_2.q(rowKey, composerImpl, rowKey, setRowKey)
                        }
                        t2.q_2.G(composer, rowMaterialized, h4.g_2.d)
                        // The icon URL is plain concatenation: baseUrl "B" and file "trash.png"
                        // give "B/themes/.../images/trash.png" with the fixed theme path in
                        // between. Icons are drawn at size 18.
                        sb.m_2.b(
                            baseUrl + "/themes/examplecorp/images/" + iconFileName,
                            null,
                            q1.u1_2.p(base, 18f),
                            ContentScale.Fit,
                            composer,
                            1573296,
                            4024,
                        )
                        val textStyle = (composerImpl.j(qa_2.a) as pa_2).k
                        // Only the Delete kind is drawn in the danger color.
                        val textColor = if (kind == NavItemKind.Delete) ThemeColors.danger else ThemeColors.text
                        e9_2.b(
                            caption, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                            composer, 0, 0, 65530,
                        )
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
        }
        // Every branch returns Unit, including a skipped one.
        return Unit
    }
}
