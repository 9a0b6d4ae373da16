package app.runtime;

/** Compose runtime MutableState under a readable name (t2.u0_2 is one). */
public interface MutableState<T> extends androidx.compose.runtime.MutableState<T> {
}
