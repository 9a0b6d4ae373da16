/*
 * Writes straight into a MessageSearchViewModel's fields from a one-argument callback and always
 * returns Unit.
 */
package app.messaging;

import android.util.Log;

import dm.c_2;

import kotlin.Unit;

import wk.b_2;

public final class MessageSearchCallback implements c_2 {
    // 0 stores the subscription, any other value handles a search error
    public final int mode;
    public final MessageSearchViewModel owner;
    public MessageSearchCallback(MessageSearchViewModel messageSearchViewModel, int i) {
        this.mode = i;
        this.owner = messageSearchViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The value is cast to b_2 and replaces any earlier one without any call on the
                // old one.
                this.owner.disposable = (b_2) obj;
                break;
            default:
                // The value must be a Throwable or the cast throws. error, page and the message
                // list are set to null, 0 and an empty list before reset runs, so reset sees the
                // cleared state.
                Throwable th = (Throwable) obj;
                Log.e(MessageSearchViewModel.TAG, "message search - ERROR", th);
                MessageSearchViewModel messageSearchViewModel = this.owner;
                messageSearchViewModel.error = null;
                messageSearchViewModel.page = 0;
                messageSearchViewModel.mutableMessages = kotlin.collections.CollectionsKt.emptyList();
                messageSearchViewModel.reset();
                break;
        }
        return Unit.INSTANCE;
    }
}
