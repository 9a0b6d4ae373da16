package app.compat;

/**
 * androidx.activity's OnBackPressedDispatcher as the back-handler pair (app.dispatch2.DispatcherPair)
 * names it; the real dispatcher is final, so this holds it.
 */
public final class OnBackPressedDispatcher {
    public final androidx.activity.OnBackPressedDispatcher dispatcher;

    public OnBackPressedDispatcher(androidx.activity.OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** onBackPressed under its R8 name. */
    public void b() {
        dispatcher.onBackPressed();
    }
}
