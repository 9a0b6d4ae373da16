/*
 * Runs one of many bodies chosen by caseIndex. Most cases take a Composer as p1 and an Int flag
 * word as p2 and emit UI. The other cases send an invitation reply, save a list, queue snapshot
 * changes, store a pointer position, search for delimiters, scroll, or run a web view editor
 * command. captured carries the one object each case needs and is cast to that case's type, so a
 * wrong pairing of index and captured value throws ClassCastException on the first call. The
 * composable cases share a pattern: a skip test on the low bits of the flag word, then reuse of
 * objects stored in the composer on earlier passes, then calls into UI helpers. The base modifier
 * and the empty marker are read before the switch, so every case can use them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talk.ui

import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer
import app.auth.AuthSession
import app.board.DeckLabelContent
import app.board.DeckLabel
import app.board.labels.DeckLabelHolder
import app.board.labels.LabelColors
import app.chat.ChatItem
import app.components.ComponentLambdas
import app.components.ToggleStateAction
import app.avatar.SpreedUtils
import app.core.ActionDispatcher
import app.effects.TalkScheduleEffect
import app.files.OpenedFile
import app.holders.ScreenStateHolder
import app.invitation.InvitationAccept
import app.coroutines.InvitationData
import app.mail.ComposeEditor
import app.mail.MailMailbox
import app.mail.MailTag
import app.mail.MailUi
import app.mail.WebViewScript
import app.main.MainContent
import app.chat4.OfficeCache
import app.chat4.OfficeEditorCallback
import app.support.DispatchAdapter
import chat.callbacks.CallbackHolder
import app.scheduled.Attachment2
import app.scheduled.ScheduledMessages
import app.talk.CallActivityAction
import app.talk.call.ListedFile
import app.talk.TalkCallLaunch
import app.talk.ComposeLambdaDispatcher
import app.talk.buttonContent
import app.screens.TaskListItem
import app.ui.compose2.ThemeColors
import ui.input.w_2
import app.background.f0_2
import f3.x_2
import h3.o_2
import app.settings.g0_2
import app.background2.o0_2
import app.chat.pinned.w2_2
import app.chat.pinned.x2_2
import app.lazy.holder.f_2
import app.compose.content.a8_2
import app.compose.content.e9_2
import app.compose.content.j4
import app.compose.content.pa_2
import app.compose.content.qa_2
import app.compose.content.z3_2
import app.compose.content.z6_2
import pl.j_2
import q1.h_2
import q1.p1_2
import q1.r_2
import q1.u1_2
import ru.pelrotra.talk.chat.ScheduledMessagesActivity
import ru.pelrotra.talk.invitation.InvitationsActivity
import ru.pelrotra.talk.models.json.generic.GenericOverall
import ru.pelrotra.talk.models.json.opengraph.OpenGraphObject
import ru.torvanex.pelrotra.feature.talk.TalkCallActivity
import ru.torvanex.pelrotra.mobile.MainActivity
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity
import ru.torvanex.pelrotra.mobile.R
import app.compose.screen.m_2
import t2.d1_2
import t2.l
import t2.p_2
import t2.q_2
import uk.d_2
import runtime.composeWith

/**
 * Holds the bodies of several composable and callback lambdas; [caseIndex] selects which one runs
 * and [captured] is the value the lambda closes over.
 */
class TalkLambdaDispatcher(
    val caseIndex: Int,
    val captured: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the captured value first. flags is accepted but not stored, so an instance built this
     * way behaves exactly like one built with the same caseIndex and captured through the primary
     * constructor.
     */
    constructor(captured: Any?, flags: Int, caseIndex: Int) : this(caseIndex, captured)

    /**
     * Casts p1, p2 and captured to the types the selected case expects. Arguments of another type
     * throw ClassCastException, and a null cast to a non-null type throws too. Most cases return
     * Unit; the others return a label String, a copied list or null, true, or an index pair or
     * null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once for all cases. Cases 1, 8, 17 and 25 start their modifier chains from this
        // value.
        val modifier = o_2.s
        // Compared by identity with the result of composerImpl.Q(). A match means nothing has been
        // stored yet, so the case builds a new object and stores it through n0 (cases 6, 16, 23,
        // 27 and the default).
        val emptyValue = l.a
        when (caseIndex) {
            0 -> {
                // Accepts or rejects a federation invitation.
                val activity = captured as InvitationsActivity
                val invitation = p1 as InvitationData
                val action = p2 as InvitationResponse
                // The id goes after a slash at the end of the same endpoint path in both branches,
                // so accept and reject address the same invitation and differ only in the ncApi
                // method called.
                val id = invitation.id
                when (action) {
                    InvitationResponse.ACCEPT -> {
                        val viewModel = activity.getViewModel()
                        val user = activity.currentUser
                        val repository = viewModel.repository
                        // The !! here and on baseUrl below make a null credential result or a null
                        // base URL throw NullPointerException before any request is built.
                        val credentials = SpreedUtils.getCredentials(user.username, user.token)!!
                        val ncApi = repository.ncApi
                        val baseUrl = user.baseUrl!!
                        val call: io.reactivex.Observable<GenericOverall> = ncApi.acceptInvitation(
                            credentials,
                            baseUrl + "/ocs/v2.php/apps/spreed/api/v1/federation/invitation" + "/" + id
                        )
                        // Flag 0 marks acceptance here and flag 1 marks rejection in the other
                        // branch, and the adapter index differs (23 versus 24). The rest of the
                        // chain is the same in both branches, including the CallbackHolder built
                        // around the view model.
                        val block = InvitationAccept(invitation, 0)
                        val adapter = DispatchAdapter(23, block)
                        fl.i_2(call, adapter, 1).l(f_2.b).h(vk.b_2.a()).j(CallbackHolder(10, viewModel))
                    }

                    InvitationResponse.REJECT -> {
                        val viewModel = activity.getViewModel()
                        val user = activity.currentUser
                        val repository = viewModel.repository
                        val credentials = SpreedUtils.getCredentials(user.username, user.token)!!
                        val ncApi = repository.ncApi
                        val baseUrl = user.baseUrl!!
                        val call: io.reactivex.Observable<GenericOverall> = ncApi.rejectInvitation(
                            credentials,
                            baseUrl + "/ocs/v2.php/apps/spreed/api/v1/federation/invitation" + "/" + id
                        )
                        val block = InvitationAccept(invitation, 1)
                        val adapter = DispatchAdapter(24, block)
                        fl.i_2(call, adapter, 1).l(f_2.b).h(vk.b_2.a()).j(CallbackHolder(10, viewModel))
                    }
                }
                return Unit
            }

            1 -> {
                // Deck card parameters of a chat message.
                val chatItem = captured as ChatItem
                val composer = p1 as Composer
                val intValue = p2 as Int
                // changed is false only when the low two bits of the flag are exactly 2. For
                // example, a flag of 6 gives 6 and 3 = 2, so changed is false; a flag of 7 gives
                // 3, so changed is true. The same test appears in every case that calls T.
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                // The body runs only when composerImpl.T accepts the low bit and changed.
                // Otherwise the else branch calls composerImpl.W() and draws nothing.
                if (composerImpl.T(intValue and 1, changed)) {
                    val measurePolicy = r_2.a(h_2.c, h3.c_2.m0, composerImpl, 0)
                    val hashCode = java.lang.Long.hashCode(composerImpl.T)
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composerImpl, modifier)
                    val constructor = h4.g_2.b
                    // This g0() pairs with the p(true) at the end of the case. Between them, S
                    // chooses k(constructor) or q0(). The q_2 calls then pass the measure policy,
                    // local map, key hash and modifier, each with its h4.g_2 member, in the same
                    // order as cases 8 and 25.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    q_2.G(composerImpl, measurePolicy, h4.g_2.f)
                    q_2.G(composerImpl, localMap, h4.g_2.e)
                    q_2.y(composerImpl, hashCode, h4.g_2.g)
                    q_2.C(composerImpl, h4.g_2.h)
                    q_2.G(composerImpl, materialized, h4.g_2.d)
                    val parameters = chatItem.messageParameters
                    // A null or empty parameter map takes the else branch with its own key, and
                    // nothing is drawn inside the column.
                    if (parameters != null && parameters.size > 0) {
                        composerImpl.c0(925813890)
                        // Keys are visited in the map's own order, so cards appear in that order.
                        // Each value must be non-null and a Map, or the !! or the cast throws.
                        for (key in parameters.keys as Set<String>) {
                            val parameter = parameters[key]!! as Map<*, *>
                            // Only a type of exactly deck-card produces output. Every other
                            // parameter still runs a c0 call with key 967138625 and a matching
                            // p(false), so each pass of the loop opens and closes the same number
                            // of times.
                            if (parameter["type"] == "deck-card") {
                                composerImpl.c0(966073837)
                                // The name, stack name and board name are read as nullable
                                // Strings. A non-String value in any of them throws
                                // ClassCastException.
                                val cardName = parameter["name"] as String?
                                val stackName = parameter["stackname"] as String?
                                val boardName = parameter["boardname"] as String?
                                if (cardName != null && cardName.length > 0) {
                                    // A card is drawn only when its name is non-null and
                                    // non-empty. A null or empty name takes the 967112833 branch
                                    // and renders nothing for that parameter.
                                    composerImpl.c0(966417069)
                                    // The deck card description resource is filled with the stack
                                    // name first and the board name second. It is read through the
                                    // Context that composerImpl.j(o0_2.b) returns.
                                    val description = String.format(
                                        (composerImpl.j(o0_2.b) as Context).getString(R.string.deck_card_description),
                                        *arrayOf(stackName, boardName)
                                    )
                                    // Only the first padding value is set, to 8f; the trailing 14
                                    // goes with the three zeros.
                                    val paddingModifier = q1.d_2.x(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
                                    val rowPolicy = p1_2.a(h_2.a, h3.c_2.j0, composerImpl, 0)
                                    val rowHashCode = java.lang.Long.hashCode(composerImpl.T)
                                    val rowLocalMap = composerImpl.l()
                                    val rowModifier = h3.a_2.c(composerImpl, paddingModifier)
                                    val rowConstructor = h4.g_2.b
                                    composerImpl.g0()
                                    if (composerImpl.S) {
                                        composerImpl.k(rowConstructor)
                                    } else {
                                        composerImpl.q0()
                                    }
                                    q_2.G(composerImpl, rowPolicy, h4.g_2.f)
                                    q_2.G(composerImpl, rowLocalMap, h4.g_2.e)
                                    q_2.y(composerImpl, rowHashCode, h4.g_2.g)
                                    q_2.C(composerImpl, h4.g_2.h)
                                    q_2.G(composerImpl, rowModifier, h4.g_2.d)
                                    // The deck icon comes first, with an empty content
                                    // description. The card name follows in the secondary text
                                    // color.
                                    z3_2.a(l0.f_2.A(R.drawable.deck, 0, composerImpl), "", null, 0L, composerImpl, 56, 12)
                                    val textColor = ThemeColors.textSecondary
                                    e9_2.d(
                                        cardName, null, 0L, textColor, w4.s_2.i0, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, composerImpl, 1597440, 0, 262062
                                    )
                                    // This p(true) pairs with the g0() just before the row's q_2
                                    // calls. The description call below therefore falls outside
                                    // that row and inside the enclosing column.
                                    composerImpl.p(true)
                                    e9_2.d(
                                        description, null, 0L, textColor, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, composerImpl, 24576, 0, 262126
                                    )
                                    composerImpl.p(false)
                                } else {
                                    composerImpl.c0(967112833)
                                    composerImpl.p(false)
                                }
                                // Closes the 966073837 key opened for each deck-card parameter.
                                // Every path through the loop body reaches exactly one matching
                                // p(false).
                                composerImpl.p(false)
                            } else {
                                composerImpl.c0(967138625)
                                composerImpl.p(false)
                            }
                        }
                        // Closes the 925813890 key opened before the loop.
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(967178305)
                        composerImpl.p(false)
                    }
                    // Pairs with the g0() that opened the column.
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            2 -> {
                // Context menu item label.
                val menuItem = captured as b2.d_2
                val composer = p1 as Composer
                // p2 is cast only to check that it is an Int; its value is never used. Cases 3, 4,
                // 9, 10, 12 and 22 do the same.
                p2 as Int
                val composerImpl = composer as p_2
                composerImpl.c0(666084174)
                // The label is read between a keyed c0 and its p(false). The pair stays balanced
                // even though this case emits no UI and only returns the String.
                val label = menuItem.b
                composerImpl.p(false)
                return label
            }

            3 -> {
                // Text classification label.
                val classification = captured as TextClassification
                val composer = p1 as Composer
                p2 as Int
                val composerImpl = composer as p_2
                composerImpl.c0(950061013)
                // String.valueOf turns a null label into the text null instead of throwing.
                val label = java.lang.String.valueOf(classification.label)
                composerImpl.p(false)
                return label
            }

            4 -> {
                // Remote action title.
                val remoteAction = captured as RemoteAction
                val composer = p1 as Composer
                p2 as Int
                val composerImpl = composer as p_2
                composerImpl.c0(-1376593684)
                val title = remoteAction.title.toString()
                composerImpl.p(false)
                return title
            }

            5 -> {
                // Saves a list, checking that every item can be saved.
                val function = captured as Function2<Any?, Any?, Any?>
                val scope = p1 as e3.b_2
                // The captured function builds the list from the same scope and p2. Its result
                // must be a List, or the cast throws.
                val list = function.invoke(scope, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    // Null items are never checked, so for a list of a, null, b only a and b reach
                    // the check.
                    if (item != null) {
                        val registry = scope.X
                        // The check runs only when scope.X is non-null. The first rejected item
                        // stops the method; for example, rejecting the third element gives the
                        // message item at index 2 can't be saved.
                        if (registry != null && !registry.b(item)) {
                            throw IllegalArgumentException("item at index " + index + " can't be saved: " + item)
                        }
                    }
                }
                // An empty list yields null rather than an empty copy. A non-empty list is copied
                // into a new ArrayList, so later changes to the produced list do not reach the
                // returned one.
                return if (!list.isEmpty()) ArrayList(list) else null
            }

            6 -> {
                val state = captured as d1_2
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // A new ToggleStateAction is built only when composerImpl.f(state) returns
                    // true or nothing has been stored yet. Otherwise the object stored through n0
                    // on an earlier pass is reused, so z6_2.l receives the same click object
                    // across passes.
                    val stateChanged = composerImpl.f(state)
                    var onClick = composerImpl.Q()
                    if (stateChanged || onClick === emptyValue) {
                        onClick = ToggleStateAction(state, 5)
                        composerImpl.n0(onClick)
                    }
                    z6_2.l(
                        onClick as dm.a_2, null, false, null, null, null, ComponentLambdas.iconContent,
                        composerImpl, 805306368, 510
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            7 -> {
                // Queues changed snapshot objects for the observer.
                val observer = captured as x_2
                val changes = p1 as Set<*>
                // pending is touched only through get and compareAndSet, so concurrent callers
                // coordinate without a lock.
                val pending = observer.b
                while (true) {
                    val old = pending.get()
                    // Combines the incoming set with whatever is already queued. When nothing is
                    // queued, the set is stored as it is. A queued Set is combined with the new
                    // set through k0.k.H. A queued List is combined through ql.k.D0 with
                    // k0.k.G(changes). Any other queued type goes to t2.r_2.b with the unexpected
                    // notification message.
                    val collection: Collection<*> = if (old == null) {
                        changes
                    } else if (old is Set<*>) {
                        k0.k.H(arrayOf<Set<*>>(old, changes))
                    } else if (old is List<*>) {
                        ql.k.D0(old, k0.k.G(changes))
                    } else {
                        t2.r_2.b("Unexpected notification")
                    }
                    // If compareAndSet fails while pending still holds old, the same merged value
                    // is tried again. Once another caller has replaced old, the inner loop ends
                    // and the outer loop re-reads and merges again, so the other caller's queued
                    // changes are kept.
                    do {
                        if (pending.compareAndSet(old, collection)) {
                            // observer.b() is checked only after a successful swap. When it
                            // returns true, observer.a is invoked with a new ai.b_2 built from
                            // index 24 and the observer.
                            if (observer.b()) {
                                observer.a.invoke(ai.b_2(24, observer))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }

            8 -> {
                // Deck label with a colored dot.
                val labelHolder = captured as DeckLabelHolder
                val composer = p1 as Composer
                // Returns early only when the low two flag bits equal 2 and composerImpl.F() is
                // true. In every other case the row is laid out.
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                val alignment = h3.c_2.k0
                // The row uses alignment h3.c_2.k0 with flag 48 and starts from the shared
                // modifier.
                val rowPolicy = p1_2.a(h_2.a, alignment, composer, 48)
                val compositeKeyHash = q_2.w(composer)
                val composerImpl = composer as p_2
                val localMap = composerImpl.l()
                val materialized = h3.a_2.c(composer, modifier)
                val constructor = h4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.q0()
                }
                q_2.G(composer, rowPolicy, h4.g_2.f)
                q_2.G(composer, localMap, h4.g_2.e)
                val setCompositeKeyHash = h4.g_2.g
                // The key hash from q_2.w is passed to m7.d_2.q only when S is true or the value
                // from Q() differs from it. Otherwise that call is skipped.
                if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                    m7.d_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                q_2.G(composer, materialized, h4.g_2.d)
                // The first child gets 10f through u1_2.p and the label color from
                // LabelColors.toComposeColor(labelHolder.color). The u1_2.t spacer with 8f then
                // sits between it and labelHolder.title.
                q1.l.a(
                    k1.o_2.f(
                        l3.g_2.b(u1_2.p(modifier, 10f), x1.e_2.a),
                        LabelColors.toComposeColor(labelHolder.color),
                        o3.x_2.b
                    ),
                    composer,
                    0
                )
                q1.d_2.e(composer, u1_2.t(modifier, 8f))
                e9_2.b(
                    labelHolder.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070
                )
                // Pairs with the g0() above and closes the row after the title.
                composerImpl.p(true)
                return Unit
            }

            9 -> {
                val deckLabel = captured as DeckLabel
                val composer = p1 as Composer
                p2 as Int
                composeWith(composer) { DeckLabelContent(deckLabel) }
                return Unit
            }

            10 -> {
                val content = captured as g0_2
                val composer = p1 as Composer
                p2 as Int
                content.a(q_2.J(1), composer)
                return Unit
            }

            11 -> {
                // Consumes the pointer change and stores its position.
                val positionRef = captured as kotlin.jvm.internal.x_2
                val change = p1 as w_2
                val offset = p2 as n3.a_2
                // change.a() runs before the position is stored. positionRef.s is overwritten with
                // offset.a on every call, so it keeps only the latest position.
                change.a()
                positionRef.s = offset.a
                return Unit
            }

            12 -> {
                val mailTag = captured as MailTag
                val composer = p1 as Composer
                p2 as Int
                composeWith(composer) { MailUi.TagChip(mailTag) }
                return Unit
            }

            13 -> {
                // Runs an editing command in the editor's web view; the argument is quoted as a JS string.
                val editor = captured as ComposeEditor
                val command = p1 as String
                // A null argument becomes the JavaScript literal null; for command bold the script
                // is document.execCommand('bold', false, null);. Any non-null argument, even an
                // empty one, is wrapped in single quotes, so an empty string gives ''. The inner
                // call receives the backslash pair and the outer call the quote pair, so
                // backslashes are handled before quotes.
                val argument = p2 as String?
                val script = if (argument == null) {
                    "document.execCommand('" + command + "', false, null);"
                } else {
                    "document.execCommand('" + command + "', false, " +
                        ("'" + mm.s_2.L(mm.s_2.L(argument, "\\", "\\\\", false), "'", "\\'", false) + "'") +
                        ");"
                }
                editor.runScript(WebViewScript(editor, script, 0))
                return Unit
            }

            14 -> {
                val mailbox = captured as MailMailbox
                val composer = p1 as Composer
                // Same skip test as case 8; when it does not return early, the mailbox name is
                // drawn as text.
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                e9_2.b(
                    mailbox.name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070
                )
                return Unit
            }

            15 -> {
                val callLaunch = captured as TalkCallLaunch
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    e9_2.d(
                        callLaunch.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            16 -> {
                val activity = captured as TalkCallActivity
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // The click action is keyed on the activity through composerImpl.h. A new
                    // CallActivityAction is built only when that returns true or nothing has been
                    // stored yet.
                    val activityChanged = composerImpl.h(activity)
                    var onClick = composerImpl.Q()
                    if (activityChanged || onClick === emptyValue) {
                        onClick = CallActivityAction(activity, 0)
                        composerImpl.n0(onClick)
                    }
                    z6_2.g(
                        onClick as dm.a_2, null, false, null, null, buttonContent,
                        composerImpl, 1572864, 62
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            17 -> {
                // Menu icon loaded from the server theme.
                val session = captured as AuthSession
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // The icon path starts with a slash and is appended after mm.l.F0 is applied
                    // to serverUrl with '/'. The image gets a fixed content description and 16f
                    // through u1_2.p.
                    m_2.b(
                        mm.l.F0(session.serverUrl, '/') +
                            "/themes/example/images/spreed/dots-with-lines-icon-black.svg",
                        "Меню",
                        u1_2.p(modifier, 16f),
                        null,
                        composerImpl,
                        432,
                        4088
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            18 -> {
                val file = captured as ListedFile
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // Shows the remove from favorites text when file.favorite is true and the add
                    // to favorites text otherwise. The choice is made again each time this body
                    // runs, so the label follows the current flag.
                    e9_2.d(
                        if (file.favorite) "Убрать из избранного" else "В избранное",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            19 -> {
                val scrollState = captured as x2_2
                val x = p1 as Float
                val y = p2 as Float
                // The two floats and the scroll state go into a new w2_2, which is handed to
                // pm.a0_2.y together with scrollState.B0(). true is returned whatever that call
                // does.
                pm.a0_2.y(scrollState.B0(), null, null, w2_2(scrollState, x, y, null), 3)
                return true
            }

            20 -> {
                // Next delimiter position found by any of the characters.
                val delimiters = captured as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Every delimiter is a single character, so a found position is paired with length
                // 1. For example, with ',' and ';', the text a;b,c searched from 0 gives (1, 1). A
                // negative result from mm.l.d0 returns null.
                val index = mm.l.d0(sequence, delimiters, startIndex, false)
                if (index >= 0) {
                    return j_2(index, 1)
                }
                return null
            }

            21 -> {
                // Next delimiter position found by any of the strings, with the matched length.
                val delimiters = captured as List<*>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val match: j_2<Int, String>? = run {
                    // A list with exactly one delimiter is searched directly with mm.l.c0. The
                    // pair keeps the delimiter itself, so its length can be taken at the end.
                    if (delimiters.size == 1) {
                        val size = delimiters.size
                        if (size == 0) {
                            throw NoSuchElementException("List is empty.")
                        }
                        if (size != 1) {
                            throw IllegalArgumentException("List has more than one element.")
                        }
                        val delimiter = delimiters[0] as String
                        val found = mm.l.c0(sequence, delimiter, startIndex, false, 4)
                        return@run if (found >= 0) j_2(found, delimiter) else null
                    }
                    // A negative startIndex is raised to 0. The scan then walks the positions of
                    // jm.d_2(index, sequence.length, 1) using its step Y up to its last position
                    // X.
                    var index = if (startIndex >= 0) startIndex else 0
                    val indices: jm.b_2 = jm.d_2(index, sequence.length, 1)
                    val step = indices.Y
                    val last = indices.X
                    // String inputs and other CharSequence inputs run the same loop. They differ
                    // only in the comparison call: mm.s_2.J for a String and mm.l.k0 otherwise.
                    if (sequence is String) {
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                val iterator = delimiters.iterator()
                                var candidate: String? = null
                                // At each position, delimiters are tried in list order and the
                                // first match wins. With ab listed before a, the text xab yields
                                // position 1 and length 2; listing a first yields length 1.
                                while (iterator.hasNext()) {
                                    val next = iterator.next() as String
                                    if (mm.s_2.J(0, index, next.length, next, sequence, false)) {
                                        candidate = next
                                        break
                                    }
                                }
                                if (candidate != null) {
                                    return@run j_2(index, candidate)
                                }
                                // The walk stops after the last position. An empty delimiter list
                                // never finds a candidate, so it returns null.
                                if (index == last) {
                                    break
                                }
                                index += step
                            }
                        }
                    } else if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            val iterator = delimiters.iterator()
                            var candidate: String? = null
                            while (iterator.hasNext()) {
                                val next = iterator.next() as String
                                if (mm.l.k0(next, 0, sequence, index, next.length, false)) {
                                    candidate = next
                                    break
                                }
                            }
                            if (candidate != null) {
                                return@run j_2(index, candidate)
                            }
                            if (index == last) {
                                break
                            }
                            index += step
                        }
                    }
                    null
                }
                if (match != null) {
                    // Turns the (position, delimiter) pair into (position, delimiter length), the
                    // same shape case 20 returns.
                    return j_2(match.s, (match.X as String).length)
                }
                return null
            }

            22 -> {
                val entry = captured as Attachment2
                val composer = p1 as Composer
                p2 as Int
                ScheduledMessages.Content(entry, composer, q_2.J(1))
                return Unit
            }

            23 -> {
                // Scheduled messages screen.
                val activity = captured as ScheduledMessagesActivity
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    val colorScheme = activity.getThemeUtils().getColorScheme(activity)
                    val viewModel = activity.scheduledMessagesViewModel
                    // uiState comes from viewModel.userState through f0_2.j. It is passed to the
                    // content lambda below together with the activity.
                    val uiState = f0_2.j(viewModel.userState, composerImpl)
                    val activityChanged = composerImpl.h(activity)
                    var effect = composerImpl.Q()
                    // The TalkScheduleEffect is rebuilt only when composerImpl.h reports a changed
                    // activity or nothing has been stored yet. It is passed to q_2.g with the
                    // fixed key Unit.
                    if (activityChanged || effect === emptyValue) {
                        effect = TalkScheduleEffect(5, activity, null)
                        composerImpl.n0(effect)
                    }
                    q_2.g(composerImpl, Unit, effect as Function2<*, *, *>)
                    // Wraps the screen with the activity's color scheme. Its content is a
                    // ComposeLambdaDispatcher with index 4, wrapped by b3.k.c under key 887011279.
                    j4.b(
                        colorScheme, null, null,
                        b3.k.c(887011279, ComposeLambdaDispatcher(4, uiState, activity), composerImpl),
                        composerImpl, 3072, 6
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            24 -> {
                val hostState = captured as a8_2
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    z6_2.k(hostState, null, null, composerImpl, 6, 6)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            25 -> {
                // Link preview: title, optional description and optional link.
                val openGraph = captured as OpenGraphObject
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    val paddingModifier = q1.d_2.t(modifier, 8f)
                    val columnPolicy = r_2.a(h_2.c, h3.c_2.m0, composerImpl, 0)
                    val hashCode = java.lang.Long.hashCode(composerImpl.T)
                    val localMap = composerImpl.l()
                    val materialized = h3.a_2.c(composerImpl, paddingModifier)
                    val constructor = h4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    q_2.G(composerImpl, columnPolicy, h4.g_2.f)
                    q_2.G(composerImpl, localMap, h4.g_2.e)
                    q_2.y(composerImpl, hashCode, h4.g_2.g)
                    q_2.C(composerImpl, h4.g_2.h)
                    q_2.G(composerImpl, materialized, h4.g_2.d)
                    // A null name is drawn as empty text rather than skipped, so the title call
                    // runs whenever this body runs.
                    val name = openGraph.name
                    val typographyLocal = qa_2.a
                    val titleStyle = (composerImpl.j(typographyLocal) as pa_2).n
                    e9_2.d(
                        name.orEmpty(), null, 0L, 0L, w4.s_2.i0, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                        composerImpl, 1572864, 0, 131006
                    )
                    // Description and link follow one rule: a null value, or one for which mm.l.e0
                    // returns true, is dropped. Each choice opens its own key, and the present and
                    // absent keys differ by one: 2140678175/6 for the description and 2141031916/7
                    // for the link.
                    var description = openGraph.description
                    if (description == null || mm.l.e0(description)) {
                        description = null
                    }
                    if (description == null) {
                        composerImpl.c0(2140678175)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(2140678176)
                        e9_2.d(
                            description, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 2, 0,
                            (composerImpl.j(typographyLocal) as pa_2).l_2, composerImpl, 0, 24960, 110590
                        )
                        composerImpl.p(false)
                    }
                    var link = openGraph.link
                    if (link == null || mm.l.e0(link)) {
                        link = null
                    }
                    if (link == null) {
                        composerImpl.c0(2141031916)
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(2141031917)
                        e9_2.d(
                            link, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composerImpl.j(typographyLocal) as pa_2).o, composerImpl, 0, 0, 131070
                        )
                        composerImpl.p(false)
                    }
                    // Pairs with the g0() above and closes the column after the optional link.
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            26 -> {
                val task = captured as TaskListItem
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as p_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return Unit
                    }
                }
                e9_2.b(
                    task.displayName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070
                )
                return Unit
            }

            27 -> {
                val activity = captured as MainActivity
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // pendingUrl.value must be a non-null String here; a null value fails the
                    // cast.
                    val value = activity.pendingUrl.value as String
                    val activityChanged = composerImpl.h(activity)
                    var action = composerImpl.Q()
                    // Two objects are kept, each keyed on the activity by its own h check.
                    // ActionDispatcher(15) serves as the no-argument action and
                    // ScreenStateHolder(15) as the one-argument callback. MainContent receives
                    // lambdas that forward to them.
                    if (activityChanged || action === emptyValue) {
                        action = ActionDispatcher(15, activity)
                        composerImpl.n0(action)
                    }
                    val onAction = action as dm.a_2
                    val activityChanged2 = composerImpl.h(activity)
                    var callback = composerImpl.Q()
                    if (activityChanged2 || callback === emptyValue) {
                        callback = ScreenStateHolder(15, activity)
                        composerImpl.n0(callback)
                    }
                    composeWith(composerImpl) { MainContent(value, { onAction() }, { (callback as dm.c_2)(it) }) }
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            28 -> {
                val file = captured as OpenedFile
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    e9_2.d(
                        file.title, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        composerImpl, 0, 24960, 241662
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            else -> {
                // Every caseIndex outside 0 to 28, negative values included, ends here, and
                // captured must then be an OfficeEditorActivity.
                val activity = captured as OfficeEditorActivity
                val composer = p1 as Composer
                val intValue = p2 as Int
                val changed = (intValue and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.T(intValue and 1, changed)) {
                    // Same keyed reuse as case 16, but builds OfficeEditorCallback(activity, 2).
                    // The button content comes from OfficeCache.lock.
                    val activityChanged = composerImpl.h(activity)
                    var onClick = composerImpl.Q()
                    if (activityChanged || onClick === emptyValue) {
                        onClick = OfficeEditorCallback(activity, 2)
                        composerImpl.n0(onClick)
                    }
                    z6_2.g(
                        onClick as dm.a_2, null, false, null, null, OfficeCache.lock,
                        composerImpl, 1572864, 62
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
