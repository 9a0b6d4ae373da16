package lf

import java.util.concurrent.Executor

/** Play services' Task (stand-in type: Play services are not served): its result and listeners. */
abstract class Task<T> {
    abstract val result: T

    /** addOnSuccessListener: [listener] hears of the result on [executor]. */
    abstract fun addOnCompleteListener(executor: Executor, listener: Any): Task<T>
}
