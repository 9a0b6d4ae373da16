package coroutines;

/** kotlin.coroutines.Continuation under a readable name. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
