package pl;

/** kotlin.Function under a readable name. */
public interface ClickCallback<R> extends kotlin.Function<R> {
}
