package flows;

/** RxJava's ObservableEmitter under an invented name (Observable.create's emitter, for Flow.asObservable). */
public interface FlowEmitter extends io.reactivex.rxjava3.core.ObservableEmitter<Object> {
}
