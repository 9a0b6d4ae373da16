/*
 * Draws one of two room screens, chosen by caseIndex. The private constructor stores every value
 * in a shared field, and the two public constructors fill those fields in different ways. One sets
 * caseIndex 1 and puts rooms, session, query and filter into primary, callback, query and state.
 * The other sets caseIndex 0 and puts room, onRefreshMembers, onSearchMessages and ui into the
 * same fields, so query holds a callback in that case. onSearch, onSelect and onAdd keep the same
 * slots in both. Case 0 builds a column with the room header, filter chips, participants, message
 * search and candidates to add. Any other caseIndex builds either an empty state or the room list.
 */
package app.talk

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.auth.AuthSession
import app.ui.compose2.ThemeColors
import app.ui.compose2.UiComponents
import app.ui.compose2.ValueCallback2
import app.ui.image.RemoteImages
import app.ui3.MultiCaseLambda
import kotlin.jvm.functions.Function3
import app.compose.content.e9_2
import app.compose.content.o6_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import t2.ComposerImpl

/**
 * Room list content lambda. caseIndex 0 builds the bottom sheet, any other value builds the pull-to-refresh body.
 */
class RoomListContent private constructor(
    val primary: Any,
    val callback: Any,
    val onSearch: Function1<*, *>,
    val onSelect: Function1<*, *>,
    val onAdd: Function1<*, *>,
    val query: Any,
    val state: Any,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Maps the list-screen arguments onto the shared fields and fixes caseIndex at 1.
     */
    constructor(
        rooms: ArrayList<*>,
        session: AuthSession,
        onSearch: Function1<*, *>,
        onSelect: Function1<*, *>,
        onAdd: Function1<*, *>,
        query: String,
        filter: ConversationFilter,
    ) : this(rooms, session, onSearch, onSelect, onAdd, query, filter, 1)

    /**
     * Maps the room-sheet arguments onto the shared fields and fixes caseIndex at 0.
     * onSearchMessages goes into the query field, and ui goes into state.
     */
    constructor(
        room: TalkRoom,
        onRefreshMembers: () -> Unit,
        ui: TalkUiState,
        onSearch: Function1<*, *>,
        onSearchMessages: () -> Unit,
        onSelect: Function1<*, *>,
        onAdd: Function1<*, *>,
    ) : this(room, onRefreshMembers, onSearch, onSelect, onAdd, onSearchMessages, ui, 0)

    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val room = primary as TalkRoom
                val onRefreshMembers = callback as () -> Unit
                val ui = state as TalkUiState
                val onSearchMessages = query as () -> Unit
                val code = changed as Int
                val composer = composerArg as ComposerImpl
                // The body runs unless code and 0x11 equals 16. For example, code = 16 makes the
                // second argument false, while code = 0 makes it true. When composer.T returns
                // false, W() runs instead.
                if (composer.T(code and 1, (code and 0x11) != 16)) {
                    val rowParams = q1.u1_2.f(Modifier, 1.0f)
                    val verticalPadding = 8f
                    // Uses 16f for horizontal padding and 8f for vertical padding. verticalPadding
                    // is reused below as the spacing between the chip buttons.
                    val sheetModifier = q1.d_2.u(rowParams, 16f, verticalPadding)
                    val rowAlignment = q1.r_2.a(q1.h_2.g(12f), h3.c_2.m0, composer, 6)
                    val compositionId = java.lang.Long.hashCode(composer.T)
                    val currentCompositeKeyHash = composer.l()
                    val rowModifier = h3.a_2.c(composer, sheetModifier)
                    val nodeApply = h4.g_2.b
                    composer.g0()
                    if (composer.S) composer.k(nodeApply) else composer.q0()
                    val setMeasurePolicy = h4.g_2.f
                    t2.q_2.G(composer, rowAlignment, setMeasurePolicy)
                    val setLocalMap = h4.g_2.e
                    t2.q_2.G(composer, currentCompositeKeyHash, setLocalMap)
                    val setCompositeKeyHash = h4.g_2.g
                    t2.q_2.y(composer, compositionId, setCompositeKeyHash)
                    val initNode = h4.g_2.h
                    t2.q_2.C(composer, initNode)
                    val setModifier = h4.g_2.d
                    t2.q_2.G(composer, rowModifier, setModifier)

                    val typography = qa_2.a
                    // The header label means "About the room". Next comes the room name, and then
                    // "Тип: " ("Type: ") followed by roomTypeLabel of the room's type.
                    e9_2.d("О комнате", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(typography) as pa_2).h, composer, 6, 0, 131070)
                    val roomName = room.displayName
                    val roomType = room.type
                    e9_2.d(roomName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(typography) as pa_2).i, composer, 0, 0, 131070)
                    e9_2.d("Тип: " + roomTypeLabel(roomType), null, ThemeColors.TextSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)

                    // This button row is opened by g0 and closed by the p(true) that follows the
                    // three chips.
                    val buttonsAlignment = q1.p1_2.a(q1.h_2.g(verticalPadding), h3.c_2.j0, composer, 6)
                    val buttonsId = java.lang.Long.hashCode(composer.T)
                    val buttonsKeyHash = composer.l()
                    val buttonsModifier = h3.a_2.c(composer, Modifier)
                    composer.g0()
                    if (composer.S) composer.k(nodeApply) else composer.q0()
                    t2.q_2.G(composer, buttonsAlignment, setMeasurePolicy)
                    t2.q_2.G(composer, buttonsKeyHash, setLocalMap)
                    t2.q_2.y(composer, buttonsId, setCompositeKeyHash)
                    t2.q_2.C(composer, initNode)
                    t2.q_2.G(composer, buttonsModifier, setModifier)
                    // All three chips wrap the same onSelect in a ValueChangedAction. "Все"
                    // ("All") gets 1, "@" gets 2 and "Выкл." ("Off") gets 3. Each action is
                    // rebuilt only when f(onFilter) is true or Q() returns t2.l.a.
                    val onFilter = onSelect
                    val allChanged = composer.f(onFilter)
                    var allAction = composer.Q()
                    if (allChanged || allAction == t2.l.a) {
                        allAction = ValueChangedAction(1, onFilter)
                        composer.n0(allAction)
                    }
                    UiComponents.FilterChipButton("Все", allAction as ValueChangedAction, null, false, composer, 6, 12)
                    val mentionsChanged = composer.f(onFilter)
                    var mentionsAction = composer.Q()
                    if (mentionsChanged || mentionsAction == t2.l.a) {
                        mentionsAction = ValueChangedAction(2, onFilter)
                        composer.n0(mentionsAction)
                    }
                    UiComponents.FilterChipButton("@", mentionsAction as ValueChangedAction, null, false, composer, 6, 12)
                    val mutedChanged = composer.f(onFilter)
                    var mutedAction = composer.Q()
                    if (mutedChanged || mutedAction == t2.l.a) {
                        mutedAction = ValueChangedAction(3, onFilter)
                        composer.n0(mutedAction)
                    }
                    UiComponents.FilterChipButton("Выкл.", mutedAction as ValueChangedAction, null, false, composer, 6, 12)
                    composer.p(true)

                    // onRefreshMembers is passed straight to the button, without the Q()/n0 check
                    // that the chips use.
                    UiComponents.TextActionButton("Обновить участников", onRefreshMembers, null, false, composer, 6, 12)
                    val participants = ui.participants
                    val candidates = ui.userSearchResults
                    // The participants section appears only when the list is non-empty. The header
                    // shows the full count, but only the first 8 names are listed. For example, 12
                    // participants gives "Участники (12)" ("Participants (12)") and 8 bullet
                    // lines, while 3 participants gives all 3. The two branches use different c0
                    // keys, and both end with p(false).
                    if (participants.isNotEmpty()) {
                        composer.c0(393986257)
                        e9_2.d("Участники (" + participants.size + ")", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(typography) as pa_2).n, composer, 0, 0, 131070)
                        for (participant in participants.take(8)) {
                            e9_2.d("• " + participant.displayName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(qa_2.a) as pa_2).l_2, composer, 0, 0, 131070)
                        }
                        composer.p(false)
                    } else {
                        composer.c0(394265908)
                        composer.p(false)
                    }

                    val smallGap = 4f
                    // Adds an element sized with smallGap (4f) before the "Поиск по сообщениям"
                    // ("Search in messages") heading.
                    q1.d_2.e(composer, q1.u1_2.h(Modifier, smallGap))
                    e9_2.d("Поиск по сообщениям", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(typography) as pa_2).n, composer, 6, 0, 131070)
                    val searchQuery = ui.messageSearchQuery
                    // The field shows ui.messageSearchQuery and sends edits to onSearch. That cast
                    // is unchecked, so a function that does not take a String fails only when it
                    // is called. ComposableLambda3.searchFieldLabel supplies the label.
                    o6_2.a(
                        searchQuery,
                        onSearch as (String) -> Unit,
                        q1.u1_2.f(Modifier, 1.0f),
                        false,
                        null,
                        null,
                        ComposableLambda3.searchFieldLabel,
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12583296,
                        12582912,
                        8257400,
                    )
                    // Shows "Поиск…" ("Searching…") while ui.messageSearchLoading is true and
                    // "Найти" ("Find") otherwise. Either way it calls onSearchMessages, which is
                    // held in the query field.
                    UiComponents.PrimaryActionButton(
                        if (ui.messageSearchLoading) "Поиск…" else "Найти",
                        onSearchMessages,
                        null,
                        false,
                        composer,
                        0,
                        12,
                    )
                    // The results list is drawn only when there are results. It uses a 160f size
                    // with 4f spacing. Its content, ValueCallback2(9, ui), is rebuilt only when
                    // h(ui) is true or Q() returns t2.l.a.
                    if (ui.messageSearchResults.isNotEmpty()) {
                        composer.c0(394916319)
                        val resultsModifier = q1.u1_2.h(Modifier, 160f)
                        val resultsSpacing = q1.h_2.g(smallGap)
                        val uiChanged = composer.h(ui)
                        var resultsContent = composer.Q()
                        if (uiChanged || resultsContent == t2.l.a) {
                            resultsContent = ValueCallback2(9, ui)
                            composer.n0(resultsContent)
                        }
                        bb.k0_2.b(
                            resultsModifier,
                            null,
                            null,
                            resultsSpacing,
                            null,
                            null,
                            false,
                            null,
                            resultsContent as ValueCallback2,
                            composer,
                            24582,
                            494,
                        )
                        composer.p(false)
                    } else {
                        composer.c0(395428532)
                        composer.p(false)
                    }
                    // Candidates to add appear only when roomType is 2 and the search returned
                    // users, with at most 5 shown. For example, type 2 with 7 candidates gives 5
                    // buttons, while type 1 gives none whatever the results.
                    if (roomType == 2 && candidates.isNotEmpty()) {
                        composer.c0(395512387)
                        e9_2.d("Добавить участника", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.j(typography) as pa_2).n, composer, 6, 0, 131070)
                        for (candidate in candidates.take(5)) {
                            val label = "+ " + candidate.displayName
                            val onAddCandidate = onAdd
                            // The non-short-circuit or runs both f calls every time. A change in
                            // either onAdd or the candidate rebuilds the action.
                            val candidateChanged = composer.f(onAddCandidate) or composer.f(candidate)
                            var addAction = composer.Q()
                            if (candidateChanged || addAction == t2.l.a) {
                                // Wraps onAdd in a dm.c_2 that forwards its argument, and binds
                                // the current candidate with 1 in ActionCallbackRunner.
                                addAction = ActionCallbackRunner(dm.c_2 { (onAddCandidate as (Any?) -> Any?)(it) }, candidate, 1)
                                composer.n0(addAction)
                            }
                            UiComponents.TextActionButton(label, addAction as ActionCallbackRunner, null, false, composer, 0, 12)
                        }
                        composer.p(false)
                    } else {
                        composer.c0(395866996)
                        composer.p(false)
                    }
                    // Closes the column with an element sized 24f. The following p(true) pairs
                    // with the column's g0.
                    q1.d_2.e(composer, q1.u1_2.h(Modifier, 24f))
                    composer.p(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                val rooms = primary as ArrayList<*>
                val session = callback as AuthSession
                val messageQuery = query as String
                val filter = state as ConversationFilter
                val code = changed as Int
                val composer = composerArg as ComposerImpl
                if (composer.T(code and 1, (code and 0x11) != 16)) {
                    // An empty rooms list shows the empty state, and a non-empty list shows the
                    // list. Each branch opens with its own c0 key.
                    if (rooms.isEmpty()) {
                        composer.c0(-310538341)
                        // The empty-state column fills the width and passes 32f in the second
                        // float position of q1.d_2.x.
                        val emptyParams = q1.d_2.x(q1.u1_2.f(Modifier, 1.0f), 0.0f, 32f, 0.0f, 0.0f, 13)
                        val headerAlignment = h3.c_2.n0
                        val columnAlignment = q1.r_2.a(q1.h_2.g(12f), headerAlignment, composer, 54)
                        val compositionId = java.lang.Long.hashCode(composer.T)
                        val currentCompositeKeyHash = composer.l()
                        val columnModifier = h3.a_2.c(composer, emptyParams)
                        val nodeApply = h4.g_2.b
                        composer.g0()
                        if (composer.S) composer.k(nodeApply) else composer.q0()
                        t2.q_2.G(composer, columnAlignment, h4.g_2.f)
                        t2.q_2.G(composer, currentCompositeKeyHash, h4.g_2.e)
                        t2.q_2.y(composer, compositionId, h4.g_2.g)
                        t2.q_2.C(composer, h4.g_2.h)
                        t2.q_2.G(composer, columnModifier, h4.g_2.d)

                        // The image location is session.serverUrl run through mm.l.F0 with '/',
                        // followed by a fixed theme image path. It is drawn at 64f with
                        // ContentScale.Fit.
                        RemoteImages.RemoteImage(
                            mm.l.F0(session.serverUrl, '/') + "/themes/examplecorp/images/spreed/icon-empty-mail-glass.svg",
                            null,
                            q1.u1_2.p(Modifier, 64f),
                            ContentScale.Fit,
                            composer,
                            1573296,
                            4024,
                        )
                        // If mm.l.e0(messageQuery) is false, the text is "Ничего не найдено"
                        // ("Nothing found") whatever the filter. If it is true and the filter is
                        // not ALL, the text is "Нет комнат по фильтру" ("No rooms for this
                        // filter"). If it is true and the filter is ALL, the text is "Нет комнат"
                        // ("No rooms").
                        val emptyStateMessage = if (!mm.l.e0(messageQuery)) {
                            "Ничего не найдено"
                        } else if (filter != ConversationFilter.ALL) {
                            "Нет комнат по фильтру"
                        } else {
                            "Нет комнат"
                        }
                        val bodyStyle = (composer.j(qa_2.a) as pa_2).k
                        e9_2.d(
                            emptyStateMessage,
                            null,
                            ThemeColors.TextSecondary,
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
                            bodyStyle,
                            composer,
                            0,
                            0,
                            131066,
                        )
                        // p(true) pairs with the column's g0, and p(false) pairs with the branch's
                        // c0.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.c0(-309563515)
                        val listModifier = q1.u1_2.c
                        val listSpacing = q1.h_2.g(4f)
                        // The change flags are chained with non-short-circuit or, so h and f are
                        // called for rooms, session and all three callbacks every time.
                        // messageQuery and filter are not checked and are not passed into the list
                        // content.
                        val roomsChanged = composer.h(rooms) or composer.h(session)
                        val firstCallback = onSearch
                        val firstChanged = roomsChanged or composer.f(firstCallback)
                        val secondCallback = onSelect
                        val secondChanged = firstChanged or composer.f(secondCallback)
                        val thirdCallback = onAdd
                        val anyChanged = secondChanged or composer.f(thirdCallback)
                        var roomsContent = composer.Q()
                        if (anyChanged || roomsContent == t2.l.a) {
                            // MultiCaseLambda receives rooms, session and the three callbacks with
                            // 4 as its final argument. It is stored with n0, so later passes reuse
                            // it while no check reports a change.
                            val content = MultiCaseLambda(rooms, session, firstCallback, secondCallback, thirdCallback, 4)
                            composer.n0(content)
                            roomsContent = content
                        }
                        // Uses the same call shape as the message-results list. Here the modifier
                        // is q1.u1_2.c and the spacing is 4f.
                        bb.k0_2.b(
                            listModifier,
                            null,
                            null,
                            listSpacing,
                            null,
                            null,
                            false,
                            null,
                            roomsContent as MultiCaseLambda,
                            composer,
                            24582,
                            494,
                        )
                        composer.p(false)
                    }
                } else {
                    // Runs only when composer.T returns false, so neither the empty state nor the
                    // list is built.
                    composer.W()
                }
                return Unit
            }
        }
    }
}
