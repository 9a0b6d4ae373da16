package app.rx.disposables

/** RxJava's Disposable under an invented name (the one wk.b_2 stands for). */
typealias Disposable = wk.b_2
