/*
 * View holder for one invitation row, holding its adapter, its binding and the InvitationData
 * currently shown.
 */
package app.federation;

import android.widget.RelativeLayout;

import app.animation.AnimatedViewHolder;
import app.coroutines.InvitationData;
import app.ui.binding.ColorWheelBinding;

public final class RowViewHolder extends AnimatedViewHolder {
    public final InvitationAdapter parent;
    public final ColorWheelBinding binding;
    /**
     * Starts null until assigned; ActionClickListener skips clicks while it is null.
     */
    public InvitationData item;

    public RowViewHolder(InvitationAdapter invitationAdapter, ColorWheelBinding colorWheelBinding) {
        super((RelativeLayout) colorWheelBinding.rootView);
        this.parent = invitationAdapter;
        this.binding = colorWheelBinding;
    }
}
