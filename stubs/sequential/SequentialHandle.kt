package sequential

import disposables.DisposableHandle
import java.util.concurrent.atomic.AtomicReference

/** RxJava's SequentialDisposable under an invented name: holds the current disposable. */
class SequentialHandle : AtomicReference<DisposableHandle?>()
