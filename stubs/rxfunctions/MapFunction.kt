package rxfunctions

import io.reactivex.rxjava3.functions.Function

/** A mapping step of an RxJava chain, under the name the code gives it; asRx hands it to RxJava 3. */
interface MapFunction {
    fun apply(value: Any): Any?
}

/** A consumer of one value (RxJava's Consumer, with a value that may be null). */
interface ValueConsumer {
    fun accept(value: Any?)
}

/** RxJava 3's Action. */
typealias Action = io.reactivex.rxjava3.functions.Action

/** This step (a MapFunction or an RxJava 3 Function) as an RxJava 3 Function; a null result fails the chain, as in RxJava. */
@Suppress("UNCHECKED_CAST")
fun <R : Any> Any.asRx(): Function<Any, R> =
    this as? Function<Any, R> ?: Function { value -> (this as MapFunction).apply(value) as R }
