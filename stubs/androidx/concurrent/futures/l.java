package androidx.concurrent.futures;

/** CallbackToFutureAdapter.Resolver under its R8 name: h attaches the completer and returns a debug tag. */
public interface l {
    Object h(k completer) throws Exception;
}
