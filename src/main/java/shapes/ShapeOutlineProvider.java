/*
 * Supplies a ShapeableImageView's outline from its o0 member, building a drawable into n0 once and
 * reusing it. On each call that drawable is sized to h0.
 */
package shapes;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import drawables.ShapeOutlineDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final ShapeableImageView view;

    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(final ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        final ShapeableImageView view1 = this.view;
        // With no o0 set, the outline is left as given.
        if (view1.o0 == null) return;
        if (view1.n0 == null) {
            view1.n0 = new ShapeOutlineDrawable(view1.o0);
        }
        // h0 is rounded into one reused Rect instead of a new one per call.
        view1.h0.round(bounds);
        view1.n0.setBounds(bounds);
        view1.n0.getOutline(outline);
    }
}
