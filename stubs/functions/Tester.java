package functions;

/** RxJava 2's Predicate, its argument without the library's non-null mark. */
public interface Tester<T> extends io.reactivex.functions.Predicate<T> {
    @Override
    boolean test(@androidx.annotation.Nullable T t) throws Exception;
}
