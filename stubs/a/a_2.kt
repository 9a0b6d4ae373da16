package a

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Public
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * R8-merged static helpers: kotlinx.coroutines awaitClose, RxJava's global onError (no handler
 * set: the error goes to the thread's uncaught exception handler), two Material icons and the dialog's layout.
 */
object a_2 {
    /** awaitClose(block) in compiled form: the caller passes its continuation. */
    @JvmStatic
    fun j(producer: ProducerScope<*>?, block: () -> Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = { producer!!.awaitClose { block() } }
        @Suppress("UNCHECKED_CAST")
        return (body as (Continuation<Any?>) -> Any?).invoke(continuation)
    }

    @JvmStatic
    fun u(error: Throwable) {
        error.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }

    /** Box(modifier, contentAlignment) { content() } in compiled form. */
    @JvmStatic
    fun g(modifier: Modifier, contentAlignment: Alignment, content: b3.j_2, composer: Composer, changed: Int) =
        runtime.composeWith(composer) {
            Box(modifier, contentAlignment) { (content as (Composer, Int) -> Any?).invoke(currentComposer, 0) }
        }

    /** DialogLayout(modifier, content), private in Compose ui's AndroidDialog. */
    @JvmStatic
    fun h(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        app.compose.content.callBridge(
            "androidx.compose.ui.window.AndroidDialog_androidKt", "access\$DialogLayout", modifier, content, composer, changed, 0,
        )

    @JvmStatic
    fun p(): ImageVector = Icons.Filled.Public

    @JvmStatic
    fun n(): ImageVector = Icons.Filled.Edit

    /** RxJavaPlugins.init*Scheduler(callable) with no handler set: the callable's scheduler, which must not be null. */
    @JvmStatic
    fun l(callable: java.util.concurrent.Callable<*>): uk.j_2 {
        val scheduler = callable.call() ?: throw NullPointerException("Scheduler Callable result can't be null")
        return scheduler as? uk.j_2 ?: uk.j_2(scheduler as io.reactivex.Scheduler)
    }

    /** Material dialogs' invokeAll(callbacks, dialog): each callback is called with the dialog. */
    @JvmStatic
    fun q(callbacks: List<*>, dialog: Any?) {
        for (callback in callbacks) {
            @Suppress("UNCHECKED_CAST")
            (callback as (Any?) -> Any?).invoke(dialog)
        }
    }
}
