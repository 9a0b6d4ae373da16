/*
 * Click listener that sets the owner's user status to a fixed StatusType chosen by kind: 0 ONLINE,
 * 1 DND, 2 BUSY, 3 AWAY, and any other value INVISIBLE. One instance is made per option, sharing
 * the same owner.
 */
package app.ui7;

import android.view.View;

import ru.pelrotra.talk.models.json.status.StatusType;

public final class StatusClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemKeyGetter owner;

    /**
     * The kind is fixed at creation, so a listener always applies the same status.
     */
    public StatusClickListener(ItemKeyGetter itemKeyGetter, int i) {
        this.kind = i;
        this.owner = itemKeyGetter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ItemKeyGetter itemKeyGetter = this.owner;
                String str = ItemKeyGetter.TAG;
                itemKeyGetter.setStatus(StatusType.ONLINE);
                break;
            case 1:
                ItemKeyGetter itemKeyGetter2 = this.owner;
                String str2 = ItemKeyGetter.TAG;
                itemKeyGetter2.setStatus(StatusType.DND);
                break;
            case 2:
                ItemKeyGetter itemKeyGetter3 = this.owner;
                String str3 = ItemKeyGetter.TAG;
                itemKeyGetter3.setStatus(StatusType.BUSY);
                break;
            case 3:
                ItemKeyGetter itemKeyGetter4 = this.owner;
                String str4 = ItemKeyGetter.TAG;
                itemKeyGetter4.setStatus(StatusType.AWAY);
                break;
            // Any kind outside 0 to 3, including negative values, falls through to INVISIBLE.
            default:
                ItemKeyGetter itemKeyGetter5 = this.owner;
                String str5 = ItemKeyGetter.TAG;
                itemKeyGetter5.setStatus(StatusType.INVISIBLE);
                break;
        }
    }
}
