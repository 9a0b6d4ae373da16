package menu;

import android.view.ViewTreeObserver;

/** AppCompat's StandardMenuPopup (its fields are private in the library) as a small copy: the tree observer and layout listener it removes on detach. */
public class SingleMenuPopup {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
}
