/*
 * Click listener for invitation rows: type 0 accepts and any other type rejects, forwarding the
 * row's current InvitationData to the adapter's invitationHandler.
 */
package app.federation;

import android.view.View;

import app.coroutines.InvitationData;
import app.talk.ui.InvitationResponse;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;

    public final RowViewHolder viewHolder;

    public final InvitationAdapter callbacks;

    public ActionClickListener(RowViewHolder viewHolder, InvitationAdapter callbacks, int type) {
        this.type = type;
        this.viewHolder = viewHolder;
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(View view) {
        InvitationData item;
        switch (type) {
            case 0:
                // The item is read at click time, so the listener follows whatever the holder is
                // bound to now.
                item = viewHolder.item;
                // A holder with no item yet ignores the click.
                if (item != null) {
                    callbacks.invitationHandler.invoke(item, InvitationResponse.ACCEPT);
                }
                break;
            default:
                item = viewHolder.item;
                if (item != null) {
                    callbacks.invitationHandler.invoke(item, InvitationResponse.REJECT);
                }
                break;
        }
    }
}
