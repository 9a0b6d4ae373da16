/*
 * Runs one of nine small actions picked by the integer type set at construction, on two untyped
 * arguments that each case casts to the types it expects. Type 0 sets a contact as the selected
 * one in a ContactsViewModel's state. Types 1 and 3 assign arg1 to a MutableState, and types 2, 4,
 * 5, 6 and any other value pass a value to a one-argument callback. Type 7 loops over calls on
 * arg1 and reports how the loop ended to arg2. A wrong type number or argument order fails at run
 * time with a ClassCastException.
 */
package app.contact

import androidx.compose.runtime.MutableState
import app.board.DeckStack
import app.files.FileItem
import app.mail.MessageItem
import app.mail.SearchFilter
import app.screens.TaskListItem
import app.talk.TalkUserCandidate
import kotlinx.coroutines.flow.update
import support.SupportTicket
import java.io.IOException

/**
 * Bundles several small actions into one class; [type] selects the action that
 * [invoke] runs on [arg1] and [arg2].
 */
internal class TaskRunnable(
    private val type: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : () -> Unit {

    // Reads the HTTP/2 frames of a connection
    constructor(connection: mn.n_2, reader: mn.r_2) : this(
        type = 7,
        arg1 = reader,
        arg2 = connection
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            0 -> {
                val viewModel = arg1 as ContactsViewModel
                val contact = arg2 as ContactItem
                // Setting selectedContact opens the contact detail, and closeContactDetail clears
                // it again by setting it back to null.
                viewModel.state.update { it.copy(selectedContact = contact) }
            }
            1 -> {
                val callback = arg2 as MutableState<Any?>
                callback.value = arg1 as DeckStack
            }
            2 -> {
                val ticket = arg2 as SupportTicket
                (arg1 as (Any?) -> Unit).invoke(ticket.ticketNumber)
            }
            3 -> {
                val boolState = arg2 as MutableState<Any?>
                boolState.value = arg1 as FileItem
            }
            4 -> {
                val filter = arg2 as SearchFilter
                (arg1 as (Any?) -> Unit).invoke(filter)
            }
            5 -> {
                val messageItem = arg2 as MessageItem
                (arg1 as (Any?) -> Unit).invoke(messageItem.message.id)
            }
            6 -> {
                val conversation = arg2 as TalkUserCandidate
                (arg1 as (Any?) -> Unit).invoke(conversation)
            }
            7 -> {
                // arg1 = frame reader, arg2 = connection
                val frameReader = arg1 as mn.r_2
                val connection = arg2 as mn.n_2
                try {
                    // The first call, with true, must return true, or an IOException is raised and
                    // handled by the catch below. Later calls, with false, repeat until one
                    // returns false.
                    if (!frameReader.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (frameReader.a(false, this)) {
                        // Keep reading frames until peer closes
                    }
                } catch (main: IOException) {
                    // An IOException is reported along with the exception and is swallowed after
                    // cleanup. Any other Throwable is reported without it and then rethrown. Each
                    // of the three exit paths, including the normal end, finishes by calling
                    // gn.b_2.d on the reader.
                    connection.a(2, 2, main)
                    gn.b_2.d(frameReader)
                    return
                } catch (e: Throwable) {
                    connection.a(3, 3, null)
                    gn.b_2.d(frameReader)
                    throw e
                }
                // Reading ended normally
                connection.a(1, 9, null)
                gn.b_2.d(frameReader)
            }
            else -> {
                val filter = arg2 as TaskListItem
                (arg1 as (Any?) -> Unit).invoke(filter)
            }
        }
    }
}
