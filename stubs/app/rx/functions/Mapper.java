package app.rx.functions;

/** RxJava's Function under an invented name. */
public interface Mapper {
    Object apply(Object o);
}
