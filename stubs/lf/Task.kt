package lf

import java.util.concurrent.Executor

/** Play services' Task as TaskRunnable implements it (a stand-in type with only its result and listeners). */
abstract class Task<T> {
    abstract val result: T

    /** addOnSuccessListener: [listener] hears of the result on [executor]. */
    abstract fun addOnCompleteListener(executor: Executor, listener: Any): Task<T>
}
