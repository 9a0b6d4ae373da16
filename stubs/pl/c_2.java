package pl;

/** kotlin.Function. */
public interface c_2<R> extends kotlin.Function<R> {
}
