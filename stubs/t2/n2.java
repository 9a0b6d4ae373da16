package t2;

/** Compose runtime State under its short name. */
public interface n2<T> extends androidx.compose.runtime.State<T> {
}
