package functions;

/** RxJava 2's Function, its argument without the library's non-null mark. */
public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
    @Override
    R apply(@androidx.annotation.Nullable T t) throws Exception;
}
