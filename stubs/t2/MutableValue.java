package t2;

/** Compose runtime MutableState under a readable name. */
public interface MutableValue<T> extends u0_2<T> {
}
