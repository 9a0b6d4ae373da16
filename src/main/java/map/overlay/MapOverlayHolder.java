/*
 * Holds one overlay view placed on a MapView, together with its listener, anchor point and pending
 * target, plus overlay size, margin and gravity that are static and shared by every holder.
 * detachView removes the view from its parent only while it is attached.
 */
package map.overlay;

import android.view.View;
import android.view.ViewGroup;

import listeners.OverlayListener;

import targets.OverlayTarget;

import org.osmdroid.views.MapView;

public final class MapOverlayHolder {
    /**
     * Static, so a change to any of these four values affects all holders.
     */
    public static int overlayWidth;
    public static int overlayHeight;
    public static int overlayMargin;
    public static int overlayGravity;
    public View view;
    public boolean attached;
    public MapView mapView;
    public OverlayListener overlayListener;
    public int anchorX;
    public int anchorY;
    public OverlayTarget pendingTarget;

    /**
     * A second call, or a call on a holder that was never attached, does nothing.
     */
    public void detachView() {
        if (attached) {
            // The flag is cleared before removal; while attached, the view's parent must be a
            // ViewGroup, or the cast fails.
            attached = false;
            ((ViewGroup) view.getParent()).removeView(view);
            // Dropping the pending target keeps a detached holder from holding onto a target.
            pendingTarget = null;
        }
    }
}
