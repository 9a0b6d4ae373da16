/*
 * Renders a support-ticket details dialog with one Function2 class whose kind field picks one of
 * three bodies. Kind 0 emits m8_2.a and hands it a new instance of this class with kind 1. Kind 1
 * forwards every field to TicketDetailsDialog.Content, and any other kind lays out the ticket
 * details screen itself. Fields are typed Any? and reused, so what each one holds depends on which
 * constructor filled it: the first constructor always sets kind 2, and the second stores u0_2
 * states and callbacks for kinds 0 and 1. invoke casts the fields back per branch, so a kind that
 * does not match the constructor used fails with ClassCastException.
 */
package app.board

import androidx.compose.runtime.Composer
import app.auth.AuthSession
import app.core2.k0_2
import app.ui3.ListBuilder
import app.ui.compose2.StateUpdater
import app.ui.compose2.ThemeColors
import app.calendar.StateCallback
import support.SupportScreens
import support.SupportTicket
import support.TicketComponents
import app.compose.content.e9_2
import app.compose.content.m8_2
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.v6_2
import app.compose.content.z6_2
import q1.a1_2
import q1.p1_2
import q1.u1_2
import s4.n0_2
import t2.u0_2

class TicketDetailsContent : Function2<Any?, Any?, Any?> {
    // 0: dialog surface, 1: dialog body, 2: ticket details
    val kind: Int
    /**
     * Holds an AuthSession for kind 2 and a u0_2 state for kinds 0 and 1; only the kind 2 branch
     * casts it to AuthSession.
     */
    val sessionOrState: Any?
    val inputState: u0_2<*>
    val editable: Boolean
    val assignees: List<*>
    val options: List<*>
    val onConfirm: dm.a_2
    /**
     * Holds the selected id as a Long?, possibly null, for kind 2 and a TicketDetailsCallbacks for
     * kinds 0 and 1.
     */
    val selection: Any?
    val onAction: dm.a_2
    val showPlaceholder: Boolean
    /**
     * Holds a SupportTicket for kind 2 and a u0_2 ticket state otherwise; assignee follows the
     * same split, holding a String for kind 2 and a u0_2 otherwise.
     */
    val ticket: Any?
    val assignee: Any?
    val onTitleChange: dm.c_2
    val onAssigneeSelect: dm.c_2
    /**
     * Holds a dm.c_2 for kind 2 and a Function3 for kinds 0 and 1, which is why it is typed Any?.
     */
    val onSelect: Any?
    val onHeaderAction: dm.a_2
    /**
     * Holds the s1.s_2 list state for kind 2 and the dm.a_2 dismiss callback for kinds 0 and 1.
     */
    val stateOrCallback: Any?

    constructor(
        authSession: AuthSession,
        inputState: u0_2<*>,
        editable: Boolean,
        assignees: List<*>,
        onConfirm: dm.a_2,
        onTitleChange: dm.c_2,
        onAssigneeSelect: dm.c_2,
        onAction: dm.a_2,
        onHeaderAction: dm.a_2,
        ticket: SupportTicket,
        assignee: String,
        showPlaceholder: Boolean,
        options: List<*>,
        listState: s1.s_2,
        selectedId: Long?,
        onSelect: dm.c_2,
    ) {
        // This constructor can only produce the kind 2 layout; the values it stores match the
        // casts in invoke's else branch.
        kind = 2
        sessionOrState = authSession
        this.inputState = inputState
        this.editable = editable
        this.assignees = assignees
        this.onConfirm = onConfirm
        this.onTitleChange = onTitleChange
        this.onAssigneeSelect = onAssigneeSelect
        this.onAction = onAction
        this.onHeaderAction = onHeaderAction
        this.ticket = ticket
        this.assignee = assignee
        this.showPlaceholder = showPlaceholder
        this.options = options
        stateOrCallback = listState
        selection = selectedId
        this.onSelect = onSelect
    }

    /**
     * Use this constructor only with kind 0 or 1. With any other kind, invoke takes the else
     * branch, and casting sessionOrState to AuthSession fails because it holds a u0_2 here.
     */
    constructor(
        inputState: u0_2<*>,
        otherState: u0_2<*>,
        editable: Boolean,
        assignees: List<*>,
        options: List<*>,
        onConfirm: dm.a_2,
        callbacks: TicketDetailsCallbacks,
        onAction: dm.a_2,
        showPlaceholder: Boolean,
        ticketState: u0_2<*>,
        assigneeState: u0_2<*>,
        onTitleChange: dm.c_2,
        onAssigneeSelect: dm.c_2,
        onSelect: Function3<*, *, *, *>,
        onHeaderAction: dm.a_2,
        onDismiss: dm.a_2,
        kind: Int,
    ) {
        this.kind = kind
        this.inputState = inputState
        sessionOrState = otherState
        this.editable = editable
        this.assignees = assignees
        this.options = options
        this.onConfirm = onConfirm
        selection = callbacks
        this.onAction = onAction
        this.showPlaceholder = showPlaceholder
        ticket = ticketState
        assignee = assigneeState
        this.onTitleChange = onTitleChange
        this.onAssigneeSelect = onAssigneeSelect
        this.onSelect = onSelect
        this.onHeaderAction = onHeaderAction
        stateOrCallback = onDismiss
    }

    /**
     * Every branch returns Unit. Output is produced only through the composer.
     */
    override fun invoke(composerObj: Any?, changedObj: Any?): Any? {
        // The else branch covers 2 and every other value apart from 0 and 1.
        when (kind) {
            0 -> {
                val otherState = sessionOrState as u0_2<*>
                val callbacks = selection as TicketDetailsCallbacks
                val ticketState = ticket as u0_2<*>
                val assigneeState = assignee as u0_2<*>
                val selectHandler = onSelect as Function3<*, *, *, *>
                val onDismiss = stateOrCallback as dm.a_2
                val composer = composerObj as Composer
                // When the low two bits of changed equal 2 and F() returns true, only W() is
                // called and nothing is emitted. Any other value in those bits, such as 0 or 1,
                // falls through to emit content.
                if (((changedObj as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    // The child is a fresh instance with kind 1 built from the same values, so the
                    // nested call reaches branch 1 and then TicketDetailsDialog.Content. The key
                    // 2142672413 passed to b3.k.c is the same constant on every call.
                    m8_2.a(
                        u1_2.j(u1_2.f(h3.o_2.s, 0.96f), 0.0f, 680f, 1), x1.e_2.a(16), o3.r_2.c, 0L, 0.0f, 0.0f,
                        b3.k.c(
                            2142672413,
                            TicketDetailsContent(
                                inputState, otherState, editable, assignees, options, onConfirm, callbacks,
                                onAction, showPlaceholder, ticketState, assigneeState, onTitleChange,
                                onAssigneeSelect, selectHandler, onHeaderAction, onDismiss, 1
                            ), composer
                        ), composer, 12583302, 120
                    )
                }
                return Unit
            }
            1 -> {
                val otherState = sessionOrState as u0_2<*>
                val callbacks = selection as TicketDetailsCallbacks
                val ticketState = ticket as u0_2<*>
                val assigneeState = assignee as u0_2<*>
                val selectHandler = onSelect as Function3<*, *, *, *>
                val onDismiss = stateOrCallback as dm.a_2
                val composer = composerObj as Composer
                val changed = changedObj as Int
                // Passes all sixteen values plus composer and changed through unchanged; this
                // branch makes no skip check of its own.
                TicketDetailsDialog.Content(
                    inputState, otherState, editable, assignees, options, onConfirm, callbacks, onAction,
                    showPlaceholder, ticketState, assigneeState, onTitleChange, onAssigneeSelect, selectHandler,
                    onHeaderAction, onDismiss, composer, changed
                )
                return Unit
            }
            else -> {
                val session = sessionOrState as AuthSession
                val ticketData = ticket as SupportTicket
                val assigneeName = assignee as String
                val listState = stateOrCallback as s1.s_2
                val selectedId = selection as Long?
                val selectCallback = onSelect as dm.c_2
                val composer = composerObj as Composer
                if (((changedObj as Int) and 3) == 2 && (composer as t2.p_2).F()) {
                    (composer as t2.p_2).W()
                } else {
                    val fillMaxSize = u1_2.c
                    // The outer column's modifier starts from u1_2.c, which is also the modifier
                    // given to k0_2.a for the list further down.
                    val modifier = q1.d_2.t(k1.o_2.f(fillMaxSize, o3.r_2.c, o3.x_2.b), 16f)
                    val top = q1.h_2.c
                    val start = h3.c_2.m0
                    val columnPolicy = q1.r_2.a(top, start, composer, 0)
                    val hash = t2.q_2.w(composer)
                    val composerImpl = composer as t2.p_2
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composer, modifier)
                    val nodeFactory = h4.g_2.b
                    // Nodes open in this order: outer column here, then the header row, the info
                    // column and the list box, each with g0(). Each is closed by a later p(true):
                    // info column first, then row, then box, then outer column.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = h4.g_2.f
                    t2.q_2.G(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = h4.g_2.e
                    t2.q_2.G(composer, localMap, setLocalMap)
                    val setHash = h4.g_2.g
                    // The hash is applied through m7.d_2.q only when S is true or the value read
                    // by Q() differs from the hash from t2.q_2.w; otherwise this step is skipped.
                    if (composerImpl.S || composerImpl.Q() != hash) {
                        m7.d_2.q(hash, composerImpl, hash, setHash)
                    }
                    val setModifier = h4.g_2.d
                    t2.q_2.G(composer, materialized, setModifier)
                    val base = h3.o_2.s
                    val rowModifier = u1_2.f(base, 1.0f)
                    val rowPolicy = p1_2.a(q1.h_2.g, h3.c_2.j0, composer, 54)
                    val rowHash = t2.q_2.w(composer)
                    val rowLocalMap = composerImpl.l()
                    val rowMaterialized = h3.a_2.c(composer, rowModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, rowPolicy, setMeasurePolicy)
                    t2.q_2.G(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.Q() != rowHash) {
                        m7.d_2.q(rowHash, composerImpl, rowHash, setHash)
                    }
                    t2.q_2.G(composer, rowMaterialized, setModifier)
                    // weight must be positive
                    val weightValue: Double = 1.0
                    val weightSign = if (weightValue > 0.0) 1 else if (weightValue == 0.0) 0 else -1
                    if (weightSign <= 0) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = a1_2(1.0f, true)
                    val spacing = 8f
                    val infoModifier = q1.d_2.x(weightModifier, 0.0f, 0.0f, spacing, 0.0f, 11)
                    val infoPolicy = q1.r_2.a(top, start, composer, 0)
                    val infoHash = t2.q_2.w(composer)
                    val infoLocalMap = composerImpl.l()
                    val infoMaterialized = h3.a_2.c(composer, infoModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, infoPolicy, setMeasurePolicy)
                    t2.q_2.G(composer, infoLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.Q() != infoHash) {
                        m7.d_2.q(infoHash, composerImpl, infoHash, setHash)
                    }
                    t2.q_2.G(composer, infoMaterialized, setModifier)
                    val ticketNumber = ticketData.ticketNumber
                    // A null ticket number shows "—"; a number of 42 gives a label ending in "42".
                    val numberText = ticketNumber?.toString() ?: "—"
                    val ticketNumberText = "Тикет № " + numberText
                    val typographyKey = qa_2.a
                    val numberStyle = s4.a(
                        (composerImpl.j(typographyKey) as pa_2).h, 0L, 0L, w4.s_2.h0, null, 0L, null, 0L, null, null,
                        16777211
                    )
                    e9_2.b(
                        ticketNumberText, null, ThemeColors.primaryContainer, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, numberStyle, composer, 0, 0, 65530
                    )
                    // If mm.l.e0 returns true for the formatted date, "—" is shown instead; the
                    // assignee line below applies the same rule to assigneeName.
                    val formattedCreationDate = TicketComponents.formatDate(ticketData.createdAt)
                    val formattedText = "Дата создания задачи: " +
                        (if (mm.l.e0(formattedCreationDate)) "—" else formattedCreationDate)
                    val dateStyle = (composerImpl.j(typographyKey) as pa_2).k
                    val dateColor = o3.x_2.d(4284506208L)
                    val smallSpacing = 4f
                    e9_2.b(
                        formattedText, q1.d_2.x(base, 0.0f, smallSpacing, 0.0f, 0.0f, 13), dateColor, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, dateStyle, composer, 432, 0, 65528
                    )
                    val employeeText = "Назначенный сотрудник: " +
                        (if (mm.l.e0(assigneeName)) "—" else assigneeName)
                    val employeeStyle = (composerImpl.j(typographyKey) as pa_2).k
                    val employeeColor = o3.x_2.d(4284506208L)
                    e9_2.b(
                        employeeText, q1.d_2.x(base, 0.0f, smallSpacing, 0.0f, 0.0f, 13), employeeColor, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, employeeStyle, composer, 432, 0, 65528
                    )
                    // Closes the info column, so the header button emitted next becomes its
                    // sibling inside the row.
                    composerImpl.p(true)
                    z6_2.l(
                        onHeaderAction, null, false, null, null, null, SupportScreens.headerButtonContent, composer,
                        805306368, 510
                    )
                    // Closes the header row; the divider and the list box that follow are children
                    // of the outer column.
                    composerImpl.p(true)
                    z6_2.e(q1.d_2.v(base, 0.0f, spacing, 1), 0.0f, ThemeColors.divider, composer, 6, 2)
                    if (weightSign <= 0) {
                        r1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val boxModifier = u1_2.f(a1_2(1.0f, true), 1.0f)
                    val boxPolicy = q1.l.d(h3.c_2.s, false)
                    val boxHash = t2.q_2.w(composer)
                    val boxLocalMap = composerImpl.l()
                    val boxMaterialized = h3.a_2.c(composer, boxModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    t2.q_2.G(composer, boxPolicy, setMeasurePolicy)
                    t2.q_2.G(composer, boxLocalMap, setLocalMap)
                    if (composerImpl.S || composerImpl.Q() != boxHash) {
                        m7.d_2.q(boxHash, composerImpl, boxHash, setHash)
                    }
                    t2.q_2.G(composer, boxMaterialized, setModifier)
                    val loading = showPlaceholder
                    val items = options
                    val emptySlot = t2.l.a
                    // The indicator appears only when loading and there are no options yet. With
                    // showPlaceholder true and 3 options the list still shows, and with
                    // showPlaceholder false and 0 options an empty list is emitted.
                    if (loading && items.isEmpty()) {
                        // Each branch has its own c0 key and is closed with p(false), which keeps
                        // the two alternatives apart.
                        composerImpl.c0(233053960)
                        val center = h3.c_2.e0
                        v6_2.b(q1.p_2.a.a(base, center), ThemeColors.accent, 0.0f, 0L, 0, composer, 0, 28)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(233299356)
                        val itemSpacing = q1.h_2.g(2f)
                        // The ListBuilder read from the slot is reused unless h or f reports a
                        // change in items, selectedId or selectCallback, or the slot holds t2.l.a.
                        // In those cases a new one is built and written back with n0.
                        val listChanged =
                            composerImpl.h(items) or composerImpl.f(selectedId) or composerImpl.f(selectCallback)
                        var listContent = composerImpl.Q()
                        if (listChanged || listContent === emptySlot) {
                            listContent = ListBuilder(items, selectedId, selectCallback, 14)
                            composerImpl.n0(listContent)
                        }
                        k0_2.a(
                            fillMaxSize, listState, null, itemSpacing, null, null, false, listContent as dm.c_2,
                            composer, 24582, 236
                        )
                        composerImpl.p(false)
                    }
                    // Closes the list box; the input, the assignee list and the action button are
                    // added to the outer column below it.
                    composerImpl.p(true)
                    val textState = inputState
                    val text = textState.value as String
                    // StateUpdater is rebuilt only when textState itself changes or the slot holds
                    // t2.l.a.
                    val stateChanged = composerImpl.f(textState)
                    var textChange = composerImpl.Q()
                    if (stateChanged || textChange === emptySlot) {
                        textChange = StateUpdater(textState, 16)
                        composerImpl.n0(textChange)
                    }
                    val onTextChange = textChange as dm.c_2
                    val textBlank = mm.l.e0(textState.value as String)
                    val selectedAssignees = assignees
                    // canSend is true when mm.l.e0 is false for the text or at least one assignee
                    // is present. Text reported blank with 2 assignees still gives true; only
                    // blank text with no assignees gives false.
                    val canSend = !textBlank || !selectedAssignees.isEmpty()
                    val titleCallback = onTitleChange
                    val submitChanged = composerImpl.f(titleCallback) or composerImpl.f(textState)
                    var submit = composerImpl.Q()
                    if (submitChanged || submit === emptySlot) {
                        // The submit callback pairs onTitleChange with textState. It is rebuilt
                        // when either one changes, using the same slot rule as the list content.
                        submit = StateCallback(titleCallback, textState, 3)
                        composerImpl.n0(submit)
                    }
                    val onSubmit = submit as dm.a_2
                    val inputModifier = q1.d_2.x(base, 0.0f, spacing, 0.0f, 0.0f, 13)
                    // Both onConfirm and onSubmit are passed, and MessageInput decides which one
                    // runs for which action.
                    TicketComponents.MessageInput(
                        session, text, onTextChange, editable, canSend, onConfirm, onSubmit, inputModifier, composer,
                        100666368
                    )
                    val listModifier = q1.d_2.x(base, 0.0f, spacing, 0.0f, 0.0f, 13)
                    // Receives the same assignees list that decided canSend above.
                    TicketComponents.AssigneeList(selectedAssignees, onAssigneeSelect, listModifier, composer, 384)
                    val buttonModifier = q1.d_2.x(base, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
                    z6_2.l(
                        onAction, buttonModifier, false, null, null, null, SupportScreens.actionButtonContent,
                        composer, 805306416, 508
                    )
                    // Closes the outer column, balancing the first g0().
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
