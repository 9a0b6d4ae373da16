package t2;

/** Compose runtime MutableState under its short name. */
public interface u0_2<T> extends app.state.ValueHolder<T>, n2<T>, app.runtime.MutableState<T> {
}
