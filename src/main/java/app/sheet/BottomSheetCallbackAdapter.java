/*
 * Connects a BottomSheetBehavior to two listeners. While the sheet is not hidden (state 5), slide
 * updates report a height derived from the peek height, and entering state 5 fires the hide
 * listener.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCallbackAdapter extends sf.a_2 {
    public final BottomSheetBehavior sheetBehavior;
    public final ChatItemState onSlideListener;
    public final a4.b_2 onHideListener;

    public BottomSheetCallbackAdapter(BottomSheetBehavior sheetBehavior,
                                      ChatItemState onSlideListener, a4.b_2 onHideListener) {
        this.sheetBehavior = sheetBehavior;
        this.onSlideListener = onSlideListener;
        this.onHideListener = onHideListener;
    }

    @Override
    public final void b(View bottomSheet, float slideOffset) {
        BottomSheetBehavior behavior = this.sheetBehavior;
        if (behavior.getState() == 5) {
            return;
        }
        if (Float.isNaN(slideOffset)) {
            slideOffset = 0.0f;
        }
        // The height scales the peek height by the offset: peek 200 with offset 0.5 reports 300,
        // and with -0.25 reports 150. NaN is treated as 0, so 200 is reported.
        float base = behavior.getPeekHeight();
        float shift = Math.abs(slideOffset) * base;
        if (slideOffset > 0.0f) {
            this.onSlideListener.invoke((int) (behavior.getPeekHeight() + shift));
            return;
        }
        this.onSlideListener.invoke((int) (behavior.getPeekHeight() - shift));
    }

    @Override
    public final void c(View bottomSheet, int newState) {
        if (newState == 5) {
            this.onHideListener.a();
        }
    }
}
