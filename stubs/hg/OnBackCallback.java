package hg;

/** android.window.OnBackInvokedCallback under the name the code uses. */
public interface OnBackCallback extends android.window.OnBackInvokedCallback {
}
