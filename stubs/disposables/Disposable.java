package disposables;

/** RxJava Disposable under a readable name. */
public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
}
