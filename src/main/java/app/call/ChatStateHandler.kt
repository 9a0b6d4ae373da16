/*
 * Serves as one suspending handler for emitted values. The selector picks a branch, and payload
 * carries the object that branch works on. Both payload and input are cast to the types that
 * branch expects, so a mismatched selector, payload or input fails with a ClassCastException.
 * Branches update a contacts state, compose suggestions, chat thread info and the message edit
 * bar, or they pass operations and values on to a list or a receiver.
 */
package app.call

import android.os.Build
import android.util.Log
import android.view.View
import app.chat.model.ChatItem
import app.chat3.InputHandler
import app.contact.ContactsViewModel
import app.mail.ComposeViewModel
import app.talk.state.ExceptionError
import app.talk.state.ThreadLoading
import app.talk.state.ThreadState
import app.talk.state.ThreadSuccess
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.models.json.chat.ChatUtils
import ru.torvanex.pelrotra.mobile.R

class ChatStateHandler(val selector: Int, val payload: Any?) : sm.h_2<Any?> {

    override suspend fun d(input: Any?) {
        when (selector) {
            0 -> {
                // Snapshots the current state of every holder, in the holders' iteration order,
                // into a new list. That list goes to combinedState.k with a null first argument;
                // with no holders the list is empty.
                val aggregator = payload as StateAggregator
                val state = aggregator.combinedState
                val values = aggregator.holders.values
                val contacts = ArrayList<ItemState?>(values.size)
                for (slot in values) contacts.add(slot.model.state.value as ItemState?)
                state.k(null, contacts)
            }
            1 -> {
                pm.a0_2.J(um.n_2.a, androidx.lifecycle.o_2((input as pl.m_2).s, payload as dq.s_2, null, 6))
            }
            2 -> {
                val fetched = input as List<Nothing>
                val vm = payload as ContactsViewModel

                // Retries compareAndSet until it succeeds, so that loading becomes false and
                // contacts become the fetched list in a single write.
                while (true) {
                    val old = vm.uiState.value
                    if (vm.state.compareAndSet(old, old.copy(loading = false, contacts = fetched))) break
                }
            }
            3 -> {
                val view = payload as h2.n_2

                // Handwriting is started only on API level 34 and above; on older versions this
                // branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    view.a().startStylusHandwriting(view.b)
                }
            }
            4 -> {
                // Any numeric input is converted to Float before being handed to the slider, for
                // example 1 becomes 1.0f.
                val alpha = (input as Number).toFloat()
                val slider = payload as i4.c2_2
                slider.s.x(alpha)
            }
            5 -> {
                val fetched = input as List<app.contact.ContactItem>
                val vm = payload as ComposeViewModel

                // The contacts are stored first so that the suggestion refresh below reads them.
                // With no active recipient field, nothing is refreshed.
                vm.contacts = fetched

                val field = vm.state.value.activeRecipientField
                if (field != null) {
                    vm.updateSuggestions(field, vm.fieldValue(field))
                }
            }
            6 -> {
                val activity = payload as ChatActivity
                when (val st = input as ThreadState) {
                    // The loading state needs no UI change.
                    ThreadLoading -> {
                    }
                    is ExceptionError -> {
                        Log.e(ChatActivity.TAG, "Error when retrieving thread", st.exception)
                        og.j_2.f(activity.binding.container, R.string.nc_common_error_sorry, 0).h()
                    }
                    is ThreadSuccess -> {
                        // Saves the thread item and then rebuilds the options menu, so the menu
                        // can reflect it.
                        activity.conversationThreadInfo = st.chatItem
                        activity.invalidateOptionsMenu()
                    }
                }
            }
            7 -> {
                val editMsg = input as hi.a_2?
                val inputHandler = payload as InputHandler
                // A non-null value enters edit mode. The parsed text fills both the edit preview
                // and the input field, any showing emoji popup is closed, and the cursor moves to
                // the end. The button row is then changed so the edit button is shown and the
                // send, audio, thread, attachment and scheduled buttons are hidden.
                if (editMsg != null) {
                    val chatItem = editMsg as ChatItem
                    val parsed = ChatUtils.getParsedMessage(chatItem.message, chatItem.messageParameters as Map<String?, Map<String?, String?>>?)
                    val twp = inputHandler.binding

                    twp.editView.editMessage.setText(parsed)
                    twp.messageInputView.getInputEditText().setText(parsed)

                    val handle = inputHandler.emojiPopup
                    if (handle != null && handle.popupWindow.isShowing) {
                        val h = inputHandler.emojiPopup
                        if (h != null) h.dismiss()
                    }
                    // The selection goes after the last character; for example, a 12-character
                    // message puts the cursor at index 12.
                    val len = inputHandler.binding.messageInputView.getInputEditText().getText().length
                    inputHandler.binding.messageInputView.getInputEditText().setSelection(len)
                    inputHandler.binding.messageInputView.getMessageSendButton().setVisibility(View.GONE)
                    inputHandler.binding.messageInputView.getRecordAudioButton().setVisibility(View.GONE)
                    inputHandler.binding.messageInputView.getSubmitThreadButton().setVisibility(View.GONE)
                    inputHandler.binding.messageInputView.getEditMessageButton().setVisibility(View.VISIBLE)
                    inputHandler.binding.editView.editMessageLayout.setVisibility(View.VISIBLE)
                    inputHandler.binding.messageInputView.getAttachmentButton().setVisibility(View.GONE)
                    inputHandler.binding.messageInputView.getScheduledMessagesButton().setVisibility(View.GONE)
                } else {
                    // A null value means no edit is in progress, so the edit UI is cleared.
                    inputHandler.clearEditUI()
                }
            }
            8 -> {
                val op = input as o1.h_2
                val target = payload as f3.t_2<Any?>

                // Three operation types add the operation itself to the target, and four remove
                // the operation's a field; any other subtype is ignored.
                when (op) {
                    is o1.f_2 -> target.add(op)
                    is o1.g_2 -> target.remove(op.a)
                    is o1.d_2 -> target.add(op)
                    is o1.e_2 -> target.remove(op.a)
                    is o1.k -> target.add(op)
                    is o1.l -> target.remove(op.a)
                    is o1.j_2 -> target.remove(op.a)
                }
            }
            9 -> {
                val st = payload as r6.z_2

                if (st.h.n() !is r6.j0_2) {
                    r6.z_2.f(st, true)
                }
            }
            else -> {
                val onNext = payload as fl.e_2<Any>
                // A null value is turned into a NullPointerException. If onNext.a returns false,
                // that exception goes to a.a_2.u instead. Non-null values are forwarded through
                // s.I only while onNext.h() is false.
                if (input == null) {
                    val thrownNpe = NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.")
                    if (!onNext.a(thrownNpe)) a.a_2.u(thrownNpe)
                } else if (!onNext.h()) {
                    onNext.s.I(input)
                }
            }
        }
    }
}
