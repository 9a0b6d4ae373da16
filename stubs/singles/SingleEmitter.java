package singles;

/** RxJava's SingleEmitter under an invented name. */
public interface SingleEmitter extends io.reactivex.rxjava3.core.SingleEmitter<Object> {
}
