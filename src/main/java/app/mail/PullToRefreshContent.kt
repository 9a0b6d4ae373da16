/*
 * Fills a box scope with one state picked from the constructor fields, checked in this order.
 * While refreshing, it shows a centered progress indicator. Otherwise, when showList is set, it
 * shows the unsent-messages list or its empty text. Otherwise it shows an error view, an
 * empty-state icon with text, or the mail list driven by ListScrollEffect. Each container is built
 * with the same sequence: g0, k or q0, measure policy, locals, the conditional hash write, then
 * the modifier. Each branch sits inside a c0 group with its own numeric key. Content lambdas and
 * the effect are cached with impl.Q and impl.n0 and rebuilt only when their inputs report a
 * change.
 */
package app.mail

import androidx.compose.runtime.Composer
import app.auth.AuthSession
import app.effects.ListScrollEffect
import app.lists.UnsentListContent
import app.rows.MailListContent
import app.ui.compose2.ThemeColors
import app.ui.compose2.UiComponents
import app.compose.content.e9_2
import app.compose.content.v6_2

/**
 * folders decides between the empty state and the list state, but the list itself renders items.
 * emptyText matters only when folders is empty. listState is an AuthSession handed to
 * MailListContent.
 */
class PullToRefreshContent(
    val refreshing: Boolean,
    val showList: Boolean,
    val messages: List<Any?>,
    val onItemSelect: dm.c_2,
    val onItemClick: dm.c_2,
    val folders: List<Any?>,
    val emptyText: String?,
    val onRetry: dm.a_2,
    val selectedId: Long?,
    val unreadOnly: Boolean,
    val onLoadMore: dm.a_2,
    val items: List<Any?>,
    val listState: AuthSession,
    val onOpen: dm.c_2,
    val query: String,
    val searchState: MailSearchParams,
) : Function3<q1.o_2, Composer, Int, Unit> {

    override fun invoke(boxScope: q1.o_2, composer: Composer, changed: Int) {
        val center = h3.c_2.e0
        // F() is consulted only when changed and 0x11 equals 16. Changed 16 qualifies, while 17 or
        // 0 always compose.
        if ((changed and 0x11) == 16 && (composer as t2.p_2).F()) {
            composer.W()
        } else {
            val fillMaxSize = q1.u1_2.c
            val outerPolicy = q1.l.d(h3.c_2.s, false)
            val outerHash = t2.q_2.w(composer)
            val impl = composer as t2.p_2
            val outerLocals = impl.l()
            val outerModifier = h3.a_2.c(composer, fillMaxSize)
            val factory = h4.g_2.b
            impl.g0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.q0()
            }
            val setMeasurePolicy = h4.g_2.f
            t2.q_2.G(composer, outerPolicy, setMeasurePolicy)
            val setLocals = h4.g_2.e
            t2.q_2.G(composer, outerLocals, setLocals)
            val setHash = h4.g_2.g
            if (impl.S || impl.Q() != outerHash) {
                m7.d_2.q(outerHash, impl, outerHash, setHash)
            }
            val setModifier = h4.g_2.d
            t2.q_2.G(composer, outerModifier, setModifier)
            impl.c0(-2046888102)
            // refreshing is checked first and hides every other state, even a non-empty list or an
            // error message.
            if (refreshing) {
                // Centered progress indicator while refreshing
                impl.c0(-2047030548)
                val centerPolicy = q1.l.d(center, false)
                val hash = t2.q_2.w(composer)
                val locals = impl.l()
                val modifier = h3.a_2.c(composer, fillMaxSize)
                impl.g0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.q0()
                }
                t2.q_2.G(composer, centerPolicy, setMeasurePolicy)
                t2.q_2.G(composer, locals, setLocals)
                if (impl.S || impl.Q() != hash) {
                    m7.d_2.q(hash, impl, hash, setHash)
                }
                t2.q_2.G(composer, modifier, setModifier)
                v6_2.b(null, ThemeColors.primary, 0.0f, 0L, 0, composer, 0, 29)
                m7.d_2.z(impl, true, false, false)
            } else {
                // Opens and closes an empty group at once, so this path, like the refreshing one,
                // starts with a group under its own key.
                impl.c0(-2046756663)
                impl.p(false)
                val empty = t2.l.a
                if (showList) {
                    impl.c0(-2046698941)
                    val list = messages
                    // An empty messages list shows only the centered text "Нет неотправленных
                    // писем"; onItemSelect and onItemClick go unused then.
                    if (list.isEmpty()) {
                        impl.c0(-2046672994)
                        val centerPolicy = q1.l.d(center, false)
                        val hash = t2.q_2.w(composer)
                        val locals = impl.l()
                        val modifier = h3.a_2.c(composer, fillMaxSize)
                        impl.g0()
                        if (impl.S) {
                            impl.k(factory)
                        } else {
                            impl.q0()
                        }
                        t2.q_2.G(composer, centerPolicy, setMeasurePolicy)
                        t2.q_2.G(composer, locals, setLocals)
                        if (impl.S || impl.Q() != hash) {
                            m7.d_2.q(hash, impl, hash, setHash)
                        }
                        t2.q_2.G(composer, modifier, setModifier)
                        e9_2.b(
                            "Нет неотправленных писем",
                            null, ThemeColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131066
                        )
                        impl.p(true)
                        impl.p(false)
                    } else {
                        impl.c0(-2046360979)
                        val spacing = q1.h_2.g(8f)
                        val listChanged = impl.h(list)
                        val onSelect = onItemSelect
                        val selectChanged = listChanged or impl.f(onSelect)
                        val onClick = onItemClick
                        val clickChanged = selectChanged or impl.f(onClick)
                        var content = impl.Q()
                        // UnsentListContent is rebuilt when the list or either callback changes,
                        // or when the slot still holds t2.l.a. Otherwise the stored instance is
                        // reused, with 23 passed through as given.
                        if (clickChanged || content === empty) {
                            content = UnsentListContent(list, onSelect, onClick, 23)
                            impl.n0(content)
                        }
                        // This call passes null where the mail list below passes lazyState, and
                        // uses 8f spacing instead of 2f.
                        bb.k0_2.a(fillMaxSize, null, null, spacing, null, null, false, content as dm.c_2, composer, 24582, 238)
                        impl.p(false)
                    }
                    impl.p(false)
                } else {
                    impl.c0(-2045739863)
                    impl.p(false)
                    val mails = folders
                    val message = emptyText
                    // The error view needs both an empty folders list and a non-blank emptyText.
                    // If folders is empty and emptyText is null or "  ", the icon state is shown
                    // instead. Any non-empty folders list goes to the mail list, even when
                    // emptyText is set.
                    if (mails.isEmpty() && message != null && !message.isBlank()) {
                        impl.c0(-2045654427)
                        UiComponents.ErrorState(48, composer, fillMaxSize, onRetry, message)
                        impl.p(false)
                    } else if (mails.isEmpty()) {
                        impl.c0(-2045422144)
                        val columnPolicy = q1.r_2.a(q1.h_2.e, h3.c_2.n0, composer, 54)
                        val hash = t2.q_2.w(composer)
                        val locals = impl.l()
                        val modifier = h3.a_2.c(composer, fillMaxSize)
                        impl.g0()
                        if (impl.S) {
                            impl.k(factory)
                        } else {
                            impl.q0()
                        }
                        t2.q_2.G(composer, columnPolicy, setMeasurePolicy)
                        t2.q_2.G(composer, locals, setLocals)
                        if (impl.S || impl.Q() != hash) {
                            m7.d_2.q(hash, impl, hash, setHash)
                        }
                        t2.q_2.G(composer, modifier, setModifier)
                        val base = h3.o_2.s
                        sb.m_2.b(
                            "file:///android_asset/mailchrome/mail-icon-color.svg", null, q1.u1_2.p(base, 64f), null,
                            composer, 438, 4088
                        )
                        q1.d_2.e(composer, q1.u1_2.h(base, 12f))
                        // A blank query with no filters gives "Нет писем". A non-blank query, or
                        // searchState.hasFilters() returning true, gives "Ничего не найдено".
                        e9_2.b(
                            if (query.isBlank() && !searchState.hasFilters()) "Нет писем" else "Ничего не найдено",
                            null, ThemeColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            131066
                        )
                        impl.p(true)
                        impl.p(false)
                    } else {
                        impl.c0(-2044371244)
                        // keys holds lazyState, folders.size, selectedId and unreadOnly, in that
                        // order, and goes to t2.q_2.j with the effect. The folder count is part of
                        // what that call receives, although it is not among the inputs that
                        // rebuild the cached effect.
                        val keys = arrayOfNulls<Any>(4)
                        // The same lazyState instance feeds the keys array, ListScrollEffect and
                        // the list call below, so the effect and the list share it.
                        val lazyState = s1.v_2.a(0, 3, composer)
                        keys[0] = lazyState
                        keys[1] = mails.size
                        val unread = unreadOnly
                        val unreadKey: Boolean? = unread
                        val selected = selectedId
                        keys[2] = selected
                        keys[3] = unreadKey
                        // The effect is rebuilt when lazyState, selectedId, unreadOnly or
                        // onLoadMore changes. unreadKey is the same flag boxed as Boolean? for the
                        // Any? array.
                        val effectKeysChanged = impl.f(lazyState) or impl.f(selected) or impl.g(unread)
                        val loadMore = onLoadMore
                        val effectChanged = effectKeysChanged or impl.f(loadMore)
                        var effect = impl.Q()
                        if (effectChanged || effect === empty) {
                            val created = ListScrollEffect(lazyState, selected, unread, loadMore, null, 2)
                            impl.n0(created)
                            effect = created
                        }
                        @Suppress("UNCHECKED_CAST")
                        t2.q_2.j(keys, effect as Function2<Any?, Any?, Any?>, composer)
                        val spacing = q1.h_2.g(2f)
                        val rows = items
                        val rowsChanged = impl.h(rows)
                        val session = listState
                        val sessionChanged = rowsChanged or impl.h(session)
                        val open = onOpen
                        // MailListContent is rebuilt when items, the session, onOpen or unreadOnly
                        // changes, or when the slot still holds t2.l.a.
                        val contentChanged = sessionChanged or impl.f(open) or impl.g(unread)
                        var content = impl.Q()
                        if (contentChanged || content === empty) {
                            content = MailListContent(3, rows, session, open, unread)
                            impl.n0(content)
                        }
                        bb.k0_2.a(fillMaxSize, lazyState, null, spacing, null, null, false, content as dm.c_2, composer, 24582, 236)
                        impl.p(false)
                    }
                }
                // Closes the group opened before the refreshing check, on both the showList and
                // non-showList paths. The final p(true) closes the outer box node.
                impl.p(false)
            }
            impl.p(true)
        }
    }
}
