/*
 * Maps an integer kind to one no-argument action on a receiver, which is cast to the type that
 * kind expects. Kinds 0 to 3 change RoomViewModel state, 5 to 16 call TasksViewModel methods, 17
 * starts or resumes AudioPlayer playback, and any other value stops it. Kind 4 works on a focus
 * manager object. It walks from the active focus target up through ancestor nodes and sends each
 * pending focus-event node a state. It then marks the remaining pending nodes Inactive and resets
 * the manager's pending collections.
 */
package app.talk

import android.media.MediaPlayer
import android.util.Log
import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.focus.FocusEventModifierNode
import app.player.AudioPlayer
import app.player.PlaybackCompletionListener
import app.player.PlaybackState
import app.player.PreparedListener
import app.screens.TasksViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.pelrotra.talk.chat.ChatActivity

// Runs the no-argument action selected by [kind] on [receiver].
class ChatActionInvoker(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    /**
     * Each branch casts receiver to the type it needs, so a kind paired with a receiver of another
     * type throws ClassCastException.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // RoomViewModel.clearHighlightMessage()
                val vm = receiver as RoomViewModel
                // RoomViewModel cases assign state.value directly from a copy of the current
                // value; case 8 goes through update instead.
                vm.state.value = vm.state.value.copy(highlightMessageId = null)
            }
            1 -> {
                // RoomViewModel.toggleSystemMessagesCollapse()
                val vm = receiver as RoomViewModel
                // The flag is read once from this snapshot and written back inverted.
                val s = vm.state.value
                vm.state.value = s.copy(collapseSystemMessages = !s.collapseSystemMessages)
            }
            2 -> {
                val vm = receiver as RoomViewModel
                vm.state.value = vm.state.value.copy(showFilterSheet = true)
            }
            3 -> {
                val vm = receiver as RoomViewModel
                // Opens the create-room form reset to a one-to-one conversation with an empty
                // name, query, results and selection, and clears any earlier error.
                vm.state.value = vm.state.value.copy(error = null, showCreateRoom = true, createRoomMode = ConversationType.ONE_TO_ONE, createRoomName = "", userSearchQuery = "", userSearchResults = emptyList(), selectedUsers = emptyList())
            }
            4 -> {
                // refreshes the focus state of the pending focus nodes
                val manager = receiver as m3.i_2
                val pendingTargets = manager.c
                val pendingEvents = manager.d
                val owner = manager.a
                val activeTarget = owner.g()
                // With no active target, every element still held in pendingEvents is sent
                // Inactive.
                if (activeTarget == null) {
                    val elements = pendingEvents.b
                    val metadata = pendingEvents.a
                    // Each metadata long packs eight one-byte slot markers, and lastGroup is size
                    // minus 2, so the final long is never scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // The mask test lets a whole group of eight slots be skipped without
                            // checking its bytes one by one.
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every group before lastGroup and 7 for lastGroup.
                                // For example, group 2 with lastGroup 5 gives inv(-3) = 2, and 2
                                // ushr 31 = 0, so 8; group 5 gives inv(0) = -1, and ushr 31 gives
                                // 1, so 7.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte under 128 marks a filled slot whose element is at
                                    // index group*8 + slot; shifting right by 8 moves to the next
                                    // slot's byte.
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventModifierNode).V(m3.c0_2.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                // Only the last group has count 7, so this break ends the scan
                                // right after it.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeTarget.n0) {
                    // This branch runs only when the active target's n0 is true; if pendingTargets
                    // contains the target, T0() is called before its state is read with S0().
                    if (pendingTargets.c(activeTarget)) {
                        activeTarget.T0()
                    }
                    val focusState = activeTarget.S0()
                    if (!activeTarget.s.n0) {
                        e4.a_2.b("visitAncestors called on an unattached node")
                    }
                    var node: Node? = activeTarget.s
                    var layoutNode: h4.g0_2? = h4.l.v(activeTarget)
                    var targetCount = 0
                    // Walks layout nodes upward through v(), starting from the one h4.l.v returns
                    // for the target; in the first, the node chain starts at activeTarget.s, in
                    // later ones at G0.f0, and it follows e0.
                    while (layoutNode != null) {
                        // A layout node's chain is scanned only when G0.g0's Z shares a bit with
                        // 0x1400; each node is filtered by its Y with the same mask.
                        if (((layoutNode.G0.g0 as Node).Z and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.Y
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // targetCount counts nodes with bit 0x400 met so far.
                                        // While it is at most 1, matching event nodes get
                                        // focusState; after a second such node, they get
                                        // ActiveParent.
                                        targetCount++
                                    }
                                    if (node is FocusEventModifierNode && pendingEvents.c(node)) {
                                        if (targetCount <= 1) {
                                            node.V(focusState)
                                        } else {
                                            node.V(m3.c0_2.ActiveParent)
                                        }
                                        // Removing the node with l() keeps it out of the Inactive
                                        // sweep below, and means it is updated at most once during
                                        // the walk.
                                        pendingEvents.l(node)
                                    }
                                }
                                node = node.e0
                            }
                        }
                        layoutNode = layoutNode.v()
                        node = layoutNode?.G0?.f0
                    }
                    // Pending event nodes the walk did not reach are sent Inactive, using the same
                    // group scan as above.
                    val elements = pendingEvents.b
                    val metadata = pendingEvents.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventModifierNode).V(m3.c0_2.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                // Runs after either branch: owner.d() is called when there is no active target or
                // owner.c.S0() reports Inactive.
                if (owner.g() == null || owner.c.S0() == m3.c0_2.Inactive) {
                    owner.d()
                }
                // Whichever branch ran, both pending collections get b() and the manager's e flag
                // is set to false.
                pendingTargets.b()
                pendingEvents.b()
                manager.e = false
            }
            5 -> {
                val vm = receiver as TasksViewModel
                vm.toggleCompletedExpanded()
            }
            6 -> {
                val vm = receiver as TasksViewModel
                vm.clearTitle()
            }
            7 -> {
                val vm = receiver as TasksViewModel
                vm.refresh()
            }
            8 -> {
                val vm = receiver as TasksViewModel
                // Sets saving to true through update, which applies the copy to the latest state
                // value.
                vm.state.update { s -> s.copy(saving = true) }
            }
            9 -> {
                val vm = receiver as TasksViewModel
                vm.toggleSortOrder()
            }
            10 -> {
                val vm = receiver as TasksViewModel
                vm.clearSelection()
            }
            11 -> {
                val vm = receiver as TasksViewModel
                vm.closeTaskDetail()
            }
            12 -> {
                val vm = receiver as TasksViewModel
                vm.closeTaskDetail()
            }
            13 -> {
                val vm = receiver as TasksViewModel
                vm.clearUnauthorized()
            }
            14 -> {
                val vm = receiver as TasksViewModel
                vm.clearUnauthorized()
            }
            15 -> {
                val vm = receiver as TasksViewModel
                vm.closeTaskDetail()
            }
            16 -> {
                val vm = receiver as TasksViewModel
                vm.clearUnauthorized()
            }
            17 -> {
                // Starts playback of the queue head, or resumes the current source when it is
                // still the head and the player and scope are usable.
                val player = receiver as AudioPlayer
                val state = player.uiState
                val queue = player.queue

                val mediaPlayer = player.mediaPlayer
                // A playing player is stopped first, whether it is then replaced or resumed.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    player.stop()
                }

                // if the current source is the first one in the queue, just resume playing
                val source = queue.first()
                // On an empty queue, first() throws here, outside the try, so SETUP is never set.
                val nextSourceToPlay = source.first
                val isResuming = player.currentSource == nextSourceToPlay
                // A new MediaPlayer is built when there is none, when the scope is no longer
                // active, or when the head differs from currentSource; only when none of these
                // holds does playback resume.
                if (player.mediaPlayer == null || !player.scope.isActive || !isResuming) {
                    try {
                        val mp = MediaPlayer()
                        state.value = PlaybackState.SETUP

                        val next = queue.iterator().next()
                        // If setDataSource throws, the new player is released and the exception
                        // goes to the outer catch; the queue and current source stay unchanged.
                        try {
                            mp.setDataSource(next.first)
                        } catch (e: Exception) {
                            mp.release()
                            throw e
                        }
                        player.currentSource = next.first
                        player.currentLabel = next.second
                        // The head is removed only after its data source is accepted.
                        queue.removeAt(0)

                        mp.prepareAsync()
                        mp.setOnPreparedListener(PreparedListener(player, mp, 1))
                        mp.setOnCompletionListener(PlaybackCompletionListener(player, mp))
                        // The old player is released only once the new one is configured, just
                        // before it is stored.
                        player.mediaPlayer?.release()
                        player.mediaPlayer = mp
                    } catch (e: Exception) {
                        Log.e(ChatActivity.TAG, "failed to initialize mediaPlayer", e)
                        // Any setup failure ends in ERROR, and mediaPlayer keeps its earlier value
                        // because it is assigned last.
                        state.value = PlaybackState.ERROR
                    }
                } else {
                    // paused playback was resumed
                    state.value = PlaybackState.RESUMED
                    // The branch condition only reaches here with a non-null mediaPlayer;
                    // trackProgress then runs in a new coroutine in player.scope.
                    player.mediaPlayer!!.start()
                    player.playing = true
                    player.scope.launch { player.trackProgress() }
                }
            }
            else -> {
                // Any kind not listed, including negative values and values of 18 or more, stops
                // the player.
                val player = receiver as AudioPlayer
                player.stop()
            }
        }
    }
}
