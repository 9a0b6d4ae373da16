/*
 * Wraps a bound receiver and an integer kind into one callable that UI code can hold as a
 * no-argument action. Each constructor hands a receiver, its class and a method name and signature
 * to the reference base, then stores kind. invoke ignores those names and switches on kind alone,
 * casting the receiver to the type that branch expects. Most branches call one view-model method
 * and return Unit, several update a state flow directly, and two return values: a content capture
 * wrapper or a resolved label string.
 */
package app.calendar

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import app.board.BoardViewModel
import app.board.DeckUiState
import app.capture.ContentCaptureHelper
import app.chat.dispatch.ContentCaptureSessionWrapper
import app.compat.ViewCompatHelper
import app.contact.ContactsUiState
import app.contact.ContactsViewModel
import app.files.BrowserViewModel
import app.mail.ComposeViewModel
import app.mail.MailComposeUiState
import app.mail.MailViewModel
import androidx.compose.foundation.SettingsViewModel
import app.talk.RoomViewModel
import app.text.StringResources
import dm.Action
import java.time.LocalDate
import java.time.YearMonth
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound references to no-argument view-model actions; [kind] selects which one [invoke] runs. */
class CalendarActions : FunctionReferenceImpl, Action {
    /**
     * Selects the branch of invoke and must match the receiver's type, because each branch casts
     * receiver and a mismatched pair throws ClassCastException.
     */
    val kind: Int

    /**
     * General form that passes every reference detail through unchanged. No dedicated constructor
     * exists for CalendarViewModel, ContactsViewModel, BoardViewModel, View or SettingsViewModel
     * receivers, so those kinds are built here.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kind 11 gives hideRename and any other value gives hideDetails. These names only describe
     * the reference, and invoke still dispatches on kind, so kinds 10 and 12 both end in
     * hideDetails.
     */
    constructor(viewModel: BrowserViewModel, kind: Int) : super(
        0,
        viewModel,
        BrowserViewModel::class.java,
        if (kind == 11) "hideRename" else "hideDetails",
        if (kind == 11) "hideRename()V" else "hideDetails()V",
        0,
    ) {
        this.kind = kind
    }

    /**
     * Kinds 15, 16 and 18 name their toggles, and every other kind names dismissSuggestions, which
     * matches branches 14, 17 and 19 of invoke.
     */
    constructor(viewModel: ComposeViewModel, kind: Int) : super(
        0,
        viewModel,
        ComposeViewModel::class.java,
        when (kind) {
            15 -> "toggleToolbar"
            16 -> "toggleRequestMdn"
            18 -> "toggleCcBcc"
            else -> "dismissSuggestions"
        },
        when (kind) {
            15 -> "toggleToolbar()V"
            16 -> "toggleRequestMdn()V"
            18 -> "toggleCcBcc()V"
            else -> "dismissSuggestions()V"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * Names dismissCreateSheets whatever the kind; invoke runs that method for kinds 20 and 21.
     */
    constructor(viewModel: MailViewModel, kind: Int) : super(
        0,
        viewModel,
        MailViewModel::class.java,
        "dismissCreateSheets",
        "dismissCreateSheets()V",
        0,
    ) {
        this.kind = kind
    }

    /**
     * Kind 29 names closeRoomInfo and any other kind names closeFilterSheet, while invoke picks
     * its RoomViewModel method from kind alone; for example, kind 22 calls closeCreateRoom.
     */
    constructor(viewModel: RoomViewModel, kind: Int) : super(
        0,
        viewModel,
        RoomViewModel::class.java,
        if (kind == 29) "closeRoomInfo" else "closeFilterSheet",
        if (kind == 29) "closeRoomInfo()V" else "closeFilterSheet()V",
        0,
    ) {
        this.kind = kind
    }

    /**
     * Returns Unit for action branches, a ContentCaptureSessionWrapper or null for kind 9, and a
     * string for kind 13. Any kind not listed, 29 included, falls to the else branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (receiver as CalendarViewModel).previousPeriod()
                Unit
            }
            1 -> {
                (receiver as CalendarViewModel).nextPeriod()
                Unit
            }
            2 -> {
                val flow = (receiver as CalendarViewModel).uiState
                // Writes a copy of the current calendar state with createDialogOpen set, leaving
                // every other field as it was.
                flow.k(null, (flow.value as CalendarUiState).copy(createDialogOpen = true))
                Unit
            }
            3 -> {
                (receiver as CalendarViewModel).goToToday()
                Unit
            }
            4 -> {
                (receiver as ContactsViewModel).refresh()
                Unit
            }
            5 -> {
                val flow = (receiver as ContactsViewModel).state
                // Retry until the state update wins the compare-and-set.
                while (true) {
                    val cur = flow.value
                    // If another update changed the state after it was read, compareAndSet fails
                    // and the loop rereads, so that other update is kept rather than overwritten.
                    if (flow.compareAndSet(cur, (cur as ContactsUiState).copy(error = null))) break
                }
                Unit
            }
            6 -> {
                val flow = (receiver as ContactsViewModel).state
                while (true) {
                    val cur = flow.value
                    // Closing the add sheet and clearing selectedContact happen in one update, so
                    // no observer sees a closed sheet with a contact still selected.
                    if (flow.compareAndSet(
                            cur,
                            (cur as ContactsUiState).copy(
                                addSheetOpen = false,
                                selectedContact = null,
                            ),
                        )
                    ) break
                }
                Unit
            }
            7 -> {
                val flow = (receiver as BoardViewModel).uiState
                while (true) {
                    val cur = flow.value
                    // Clears only openedCard; the rest of the board state is copied unchanged.
                    if (flow.compareAndSet(cur, (cur as DeckUiState).copy(openedCard = null))) break
                }
                Unit
            }
            8 -> {
                (receiver as BoardViewModel).resetError()
                Unit
            }
            9 -> {
                // Content capture session of the view, where the platform supports it.
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // prepareContentCapture runs only from API 30 and always before the session
                // lookup.
                if (sdk >= 30) {
                    ViewCompatHelper.prepareContentCapture(view)
                }
                // Below API 29 no lookup happens and the branch returns null; from 29 up, a null
                // session also ends in null.
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureHelper.getContentCaptureSession(view)
                    if (session != null) {
                        // Returning here skips the trailing null, so the caller gets the session
                        // wrapped together with its view.
                        return ContentCaptureSessionWrapper(session, view)
                    }
                }
                null
            }
            10 -> {
                (receiver as BrowserViewModel).hideDetails()
                Unit
            }
            11 -> {
                (receiver as BrowserViewModel).hideRename()
                Unit
            }
            12 -> {
                (receiver as BrowserViewModel).hideDetails()
                Unit
            }
            // Returns the resolved label instead of Unit, so callers of this kind receive a value.
            13 -> StringResources.resolve((receiver as SettingsViewModel).label)
            14 -> {
                (receiver as ComposeViewModel).dismissSuggestions()
                Unit
            }
            15 -> {
                (receiver as ComposeViewModel).toggleToolbar()
                Unit
            }
            16 -> {
                val flow = (receiver as ComposeViewModel).state
                while (true) {
                    val cur = flow.value
                    // Flips requestMdn from the value read in this pass, so false becomes true. On
                    // a retry it is recomputed from the newer value, so two concurrent toggles
                    // both take effect.
                    if (flow.compareAndSet(cur, (cur as MailComposeUiState).copy(requestMdn = !cur.requestMdn))) break
                }
                Unit
            }
            17 -> {
                (receiver as ComposeViewModel).dismissSuggestions()
                Unit
            }
            18 -> {
                val flow = (receiver as ComposeViewModel).state
                while (true) {
                    val cur = flow.value
                    // Same retry pattern for showCcBcc: each successful pass inverts the value it
                    // read.
                    if (flow.compareAndSet(cur, (cur as MailComposeUiState).copy(showCcBcc = !cur.showCcBcc))) break
                }
                Unit
            }
            19 -> {
                (receiver as ComposeViewModel).dismissSuggestions()
                Unit
            }
            20 -> {
                (receiver as MailViewModel).dismissCreateSheets()
                Unit
            }
            21 -> {
                (receiver as MailViewModel).dismissCreateSheets()
                Unit
            }
            22 -> {
                (receiver as RoomViewModel).closeCreateRoom()
                Unit
            }
            23 -> {
                (receiver as RoomViewModel).closeFilterSheet()
                Unit
            }
            24 -> {
                (receiver as RoomViewModel).closeRoomInfo()
                Unit
            }
            25 -> {
                (receiver as RoomViewModel).closeRoomInfo()
                Unit
            }
            26 -> {
                (receiver as RoomViewModel).closeCreateRoom()
                Unit
            }
            27 -> {
                (receiver as RoomViewModel).closeFilterSheet()
                Unit
            }
            28 -> {
                (receiver as RoomViewModel).closeRoomInfo()
                Unit
            }
            else -> {
                (receiver as RoomViewModel).closeRoomInfo()
                Unit
            }
        }
    }
}
