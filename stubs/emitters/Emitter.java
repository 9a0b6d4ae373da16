package emitters;

/** RxJava's CompletableEmitter under an invented name (Completable.create's emitter, for rxCompletable). */
public interface Emitter extends io.reactivex.rxjava3.core.CompletableEmitter {
}
