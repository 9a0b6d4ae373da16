package pl;

/** kotlin.Function. */
public interface c_2 extends kotlin.Function<Object> {
}
