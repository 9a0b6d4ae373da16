package sf;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Material Components BottomSheetBehavior.BottomSheetCallback: b is onSlide, c is onStateChanged. */
public abstract class a_2 extends BottomSheetBehavior.BottomSheetCallback {
    public abstract void b(View bottomSheet, float slideOffset);

    public abstract void c(View bottomSheet, int newState);

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        b(bottomSheet, slideOffset);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        c(bottomSheet, newState);
    }
}
