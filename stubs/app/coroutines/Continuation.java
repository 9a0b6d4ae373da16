package app.coroutines;

/** kotlin.coroutines.Continuation under a readable name. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
