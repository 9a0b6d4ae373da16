package reactive

/** RxJava's Action. */
typealias Operation = io.reactivex.functions.Action
