package r7

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The shared background executor; i() returns it. */
object a_2 {
    private val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun i(): Executor = executor
}
