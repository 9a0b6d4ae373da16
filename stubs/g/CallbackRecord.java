package g;

/**
 * Stand-in: androidx.activity's ActivityResultRegistry.CallbackAndContract, private there; written from its caller
 * in app/compat/DispatchRunnable.java: the callback a registered key delivers its result to.
 */
public final class CallbackRecord {
    public final ResultCallback callback;

    public CallbackRecord(ResultCallback callback) {
        this.callback = callback;
    }
}
