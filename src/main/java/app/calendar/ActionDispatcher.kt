/*
 * Turns one argument into a call or state update on one of several view models, with the branch
 * chosen by an integer kind that is fixed at construction. Each instance extends Kotlin's
 * function-reference base, so it carries a receiver, an owner class, a method name and a JVM
 * signature, and it can be passed wherever a one-argument lambda is expected. The constructors
 * store the receiver and the kind. invoke then casts the receiver and the argument to the types
 * that kind needs and acts on them. A receiver or argument of the wrong type for the kind fails
 * with ClassCastException, and a completed call returns Unit.
 */
package app.calendar

import android.util.Log
import app.contact.ContactsViewModel
import app.files.BrowserViewModel
import app.files.FileDetailsTab
import app.mail.ComposeViewModel
import app.mail.MailComposeAttachment
import app.mail.MailSendLaterPreset
import app.mail.RecipientType
import app.messaging.MessageSearchResults
import app.messaging.MessageSearchViewModel
import app.messaging.SearchStateIdle
import app.messaging.SearchStateResults
import support.SupportPendingFile
import support.SupportViewModel
import app.talk.ConversationType
import app.talk.RoomViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound one-argument function reference to a view-model method, selected by [kind]. */
internal class ActionDispatcher2 : FunctionReferenceImpl, (Any?) -> Any? {
    /**
     * Selects the branch in invoke and never changes after construction. Values 0 to 28 have their
     * own branches, and any other value falls to the RoomViewModel query branch.
     */
    val kind: Int

    /**
     * Stores the caller's reference details unchanged; nothing here checks that name or signature
     * agrees with the branch that kind selects.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Binds a BrowserViewModel and lets kind pick the reported method name and signature; any kind
     * other than 15, 16 or 17 is reported as toggleTreePath. Only the when on kind inside invoke
     * decides what actually runs.
     */
    constructor(viewModel: BrowserViewModel, kind: Int) : super(
        1,
        viewModel,
        BrowserViewModel::class.java,
        when (kind) {
            15 -> "toggleSidebarSection"
            16 -> "setDetailsTab"
            17 -> "showWebOnlyMessage"
            else -> "toggleTreePath"
        },
        when (kind) {
            15 -> "toggleSidebarSection(Ljava/lang/String;)V"
            16 -> "setDetailsTab(Lru/torvanex/pelrotra/feature/files/FileDetailsTab;)V"
            17 -> "showWebOnlyMessage(Ljava/lang/String;)V"
            else -> "toggleTreePath(Ljava/lang/String;)V"
        },
        0
    ) {
        this.kind = kind
    }

    /**
     * Same pattern for ComposeViewModel: kinds 20 to 27 get their own name and signature, and
     * every other kind is reported as setTo.
     */
    constructor(viewModel: ComposeViewModel, kind: Int) : super(
        1,
        viewModel,
        ComposeViewModel::class.java,
        when (kind) {
            20 -> "setSubject"
            21 -> "removeAttachment"
            22 -> "setMoreMenuOpen"
            23 -> "setSendLaterMenuOpen"
            24 -> "selectSendPreset"
            25 -> "setCustomSendAt"
            26 -> "setCc"
            27 -> "setBcc"
            else -> "setTo"
        },
        when (kind) {
            20 -> "setSubject(Ljava/lang/String;)V"
            21 -> "removeAttachment(I)V"
            22 -> "setMoreMenuOpen(Z)V"
            23 -> "setSendLaterMenuOpen(Z)V"
            24 -> "selectSendPreset(Lru/torvanex/pelrotra/feature/mail/MailSendLaterPreset;)V"
            25 -> "setCustomSendAt(Ljava/time/LocalDateTime;)V"
            26 -> "setCc(Ljava/lang/String;)V"
            27 -> "setBcc(Ljava/lang/String;)V"
            else -> "setTo(Ljava/lang/String;)V"
        },
        0
    ) {
        this.kind = kind
    }

    /**
     * Each branch casts value and receiver first, so a bad cast throws before that branch touches
     * any state.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kinds 0, 2, 3, 5 and 7 all forward a CalendarEventItem to selectEvent and differ
            // only in their kind number.
            0 -> {
                val event = value as CalendarEventItem
                val viewModel = receiver as CalendarViewModel
                viewModel.selectEvent(event)
            }

            1 -> {
                val day = value as LocalDate
                val viewModel = receiver as CalendarViewModel
                viewModel.selectDay(day)
            }

            2 -> {
                val event = value as CalendarEventItem
                val viewModel = receiver as CalendarViewModel
                viewModel.selectEvent(event)
            }

            3 -> {
                val event = value as CalendarEventItem
                val viewModel = receiver as CalendarViewModel
                viewModel.selectEvent(event)
            }

            4 -> {
                val mode = value as CalendarViewMode
                val viewModel = receiver as CalendarViewModel
                viewModel.setViewMode(mode)
            }

            5 -> {
                val event = value as CalendarEventItem
                val viewModel = receiver as CalendarViewModel
                viewModel.selectEvent(event)
            }

            6 -> {
                val month = value as YearMonth
                val viewModel = receiver as CalendarViewModel
                // Runs only when an account is selected; with none, the month argument is dropped
                // and no state changes.
                val account = viewModel.selectedAccount
                if (account != null) {
                    val uiState = viewModel.uiState
                    // Switches to month view in one copy; for month M, visibleMonth becomes M and
                    // selectedDay becomes M's day 1, and only then is the account synced.
                    uiState.value = uiState.value.copy(
                        viewMode = CalendarViewMode.MONTH,
                        visibleMonth = month,
                        selectedDay = month.atDay(1)
                    )
                    viewModel.launchSync(account)
                }
            }

            7 -> {
                val event = value as CalendarEventItem
                val viewModel = receiver as CalendarViewModel
                viewModel.selectEvent(event)
            }

            8 -> {
                val query = value as String
                val viewModel = receiver as ContactsViewModel
                val uiState = viewModel.state
                // Retries until compareAndSet succeeds, so an update made by someone else between
                // the read and the write is not overwritten; only searchQuery changes.
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(current, current.copy(searchQuery = query)))
            }

            9 -> {
                val localId = value as String
                val viewModel = receiver as SupportViewModel
                val state = viewModel.mutableState
                val current = state.value

                // Rebuilds the list without every entry whose localId equals the argument, so
                // duplicates go too; when nothing matches, an equal list is still written back.
                val items = ArrayList<SupportPendingFile>()
                for (item in current.createPendingFiles) {
                    if (item.localId != localId) items.add(item)
                }
                state.value = current.copy(createPendingFiles = items)
            }

            10 -> {
                val localId = value as String
                val viewModel = receiver as SupportViewModel
                val state = viewModel.mutableState
                val current = state.value

                // Same removal, applied to chatPendingFiles instead of createPendingFiles.
                val items = ArrayList<SupportPendingFile>()
                for (item in current.chatPendingFiles) {
                    if (item.localId != localId) items.add(item)
                }
                state.value = current.copy(chatPendingFiles = items)
            }

            11 -> {
                val results = value as MessageSearchResults
                val viewModel = receiver as MessageSearchViewModel
                val state = viewModel.state
                val items = results.messages
                // An empty message list puts search back to idle instead of showing an empty
                // results state; otherwise the messages go out together with the hasMore flag.
                if (items.isEmpty()) {
                    state.k(SearchStateIdle.INSTANCE)
                } else {
                    state.k(SearchStateResults(items, results.hasMore))
                }
            }

            // Identical to kind 11.
            12 -> {
                val results = value as MessageSearchResults
                val viewModel = receiver as MessageSearchViewModel
                val state = viewModel.state
                val items = results.messages
                if (items.isEmpty()) {
                    state.k(SearchStateIdle.INSTANCE)
                } else {
                    state.k(SearchStateResults(items, results.hasMore))
                }
            }

            13 -> {
                val error = value as Throwable
                val viewModel = receiver as MessageSearchViewModel
                // Logs first, then calls cancel on messageSearchHelper, then resets the state to
                // idle, in that order.
                Log.e(MessageSearchViewModel.TAG, "onError:", error)
                viewModel.messageSearchHelper.cancel()
                viewModel.state.k(SearchStateIdle.INSTANCE)
            }

            14 -> {
                val path = value as String
                val viewModel = receiver as BrowserViewModel
                val state = viewModel.stateFlow
                // Toggles membership on a mutable copy: with {"a"}, path "a" leaves {} and path
                // "b" leaves {"a", "b"}; the new set is then written back in one copy.
                val paths = state.value.expandedTreePaths.toMutableSet()
                if (paths.contains(path)) {
                    paths.remove(path)
                } else {
                    paths.add(path)
                }
                state.value = state.value.copy(expandedTreePaths = paths)
            }

            15 -> {
                val section = value as String
                val viewModel = receiver as BrowserViewModel
                val state = viewModel.stateFlow
                // Same toggle, applied to the expanded sidebar sections.
                val sections = state.value.expandedSidebarSections.toMutableSet()
                if (sections.contains(section)) {
                    sections.remove(section)
                } else {
                    sections.add(section)
                }
                state.value = state.value.copy(expandedSidebarSections = sections)
            }

            16 -> {
                val tab = value as FileDetailsTab
                val viewModel = receiver as BrowserViewModel
                val state = viewModel.stateFlow
                state.value = state.value.copy(detailsTab = tab)
            }

            17 -> {
                val message = value as String
                val viewModel = receiver as BrowserViewModel
                viewModel.showWebOnlyNotice(message)
            }

            18 -> {
                // true only calls X0 on the node. false runs the block below, which ends by
                // calling a() on D0, clearing F0 and calling Y0, whether or not q0 is set.
                val focused = value as Boolean
                val node = receiver as k1.h_2
                val pressInteractions = node.D0
                if (focused) {
                    node.X0()
                } else {
                    if (node.q0 != null) {
                        // D0 keeps its entries in c and one status byte per slot in the Longs of
                        // a, eight bytes per Long, read from the low byte up.
                        val values = pressInteractions.c
                        val metadata = pressInteractions.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Skips groups in which every slot is empty or deleted
                                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Eight slots per group except the last. With lastGroup 2 and
                                    // group 0, group - lastGroup is -2, its inv is 1, ushr 31
                                    // gives 0, so 8 slots; at group == lastGroup the inv is -1,
                                    // giving 1, so 7 slots.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A byte below 128 has its high bit clear and marks a
                                        // filled slot, whose entry sits in c at index group * 8 +
                                        // slot; each such entry is passed to k1.f_2 with 0.
                                        if ((slots and 0xffL) < 128L) {
                                            val press = values[(group shl 3) + slot] as o1.k
                                            pm.a0_2.y(node.B0(), null, null, k1.f_2(node, press, null, 0), 3)
                                        }
                                        slots = slots shr 8
                                    }
                                    // Fewer than eight slots means the last group was just
                                    // scanned, so the loop ends here.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // After the stored entries, F0, if set, goes through the same call with 1
                        // in place of 0.
                        val currentPress = node.F0
                        if (currentPress != null) {
                            pm.a0_2.y(node.B0(), null, null, k1.f_2(node, currentPress, null, 1), 3)
                        }
                    }
                    pressInteractions.a()
                    node.F0 = null
                    node.Y0()
                }
            }

            // To, Cc and Bcc edits all go through onRecipientChanged, each with its matching
            // RecipientType.
            19 -> {
                val to = value as String
                val viewModel = receiver as ComposeViewModel
                viewModel.onRecipientChanged(RecipientType.TO, to)
            }

            20 -> {
                val subject = value as String
                val viewModel = receiver as ComposeViewModel
                val state = viewModel.state
                // Same compareAndSet retry as kind 8, changing only the subject.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(subject = subject)))
            }

            21 -> {
                // Any Number is accepted and truncated by toInt, so 3L and 3.7 both remove id 3.
                val id = (value as Number).toInt()
                val viewModel = receiver as ComposeViewModel
                val state = viewModel.state
                // The filtered list is rebuilt on every retry, so it always comes from the state
                // being replaced; every attachment with that id is dropped.
                do {
                    val current = state.value
                    val items = ArrayList<MailComposeAttachment>()
                    for (attachment in current.attachments) {
                        if (attachment.id == id) continue
                        items.add(attachment)
                    }
                } while (!state.compareAndSet(current, current.copy(attachments = items)))
            }

            22 -> {
                val open = value as Boolean
                val viewModel = receiver as ComposeViewModel
                viewModel.setMoreMenuOpen(open)
            }

            23 -> {
                val open = value as Boolean
                val viewModel = receiver as ComposeViewModel
                viewModel.setScheduleDialogOpen(open)
            }

            24 -> {
                val preset = value as MailSendLaterPreset
                val viewModel = receiver as ComposeViewModel
                val state = viewModel.state
                do {
                    val current = state.value
                    // CUSTOM gives false and any other preset gives true; both fields change
                    // together in one swap.
                    val enabled = preset != MailSendLaterPreset.CUSTOM
                } while (!state.compareAndSet(
                        current,
                        current.copy(sendLaterEnabled = enabled, selectedSendPreset = preset)
                    ))
            }

            25 -> {
                val sendAt = value as LocalDateTime
                val viewModel = receiver as ComposeViewModel
                val state = viewModel.state
                // Picking a time forces the preset to CUSTOM and stores the time; sendLaterEnabled
                // keeps its current value.
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        current.copy(selectedSendPreset = MailSendLaterPreset.CUSTOM, customSendAt = sendAt)
                    ))
            }

            26 -> {
                val cc = value as String
                val viewModel = receiver as ComposeViewModel
                viewModel.onRecipientChanged(RecipientType.CC, cc)
            }

            27 -> {
                val bcc = value as String
                val viewModel = receiver as ComposeViewModel
                viewModel.onRecipientChanged(RecipientType.BCC, bcc)
            }

            28 -> {
                val type = value as ConversationType
                val viewModel = receiver as RoomViewModel
                val state = viewModel.state
                val current = state.value
                // ONE_TO_ONE clears the user search query while other types keep it; search
                // results are emptied for every type.
                state.value = current.copy(
                    createRoomMode = type,
                    userSearchQuery = if (type == ConversationType.ONE_TO_ONE) "" else current.userSearchQuery,
                    userSearchResults = emptyList()
                )
            }

            else -> {
                // Catch-all for kind 29 and any unlisted kind: stores the query on RoomViewModel
                // and leaves the search results untouched.
                val query = value as String
                val viewModel = receiver as RoomViewModel
                val state = viewModel.state
                state.value = state.value.copy(userSearchQuery = query)
            }
        }
        // Returned after every branch so the instance satisfies the (Any?) -> Any? function type.
        return Unit
    }
}
