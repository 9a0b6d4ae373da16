/*
 * Shared diff callback that lets a list tell moved invitation rows from changed ones.
 */
package app.federation;

import app.animation.DiffCallback;
import app.coroutines.InvitationData;

public final class ItemDiffCallback extends DiffCallback {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        InvitationData invitationData = (InvitationData) obj;
        InvitationData invitationData2 = (InvitationData) obj2;
        // Rows match on id alone, so an edited invitation with the same id counts as the same item
        // and is then checked with equals.
        return invitationData.id == invitationData2.id;
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        return ((InvitationData) obj).equals((InvitationData) obj2);
    }
}
