package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Velocity
import app.chat.pinned.ScrollController
import app.chat.pinned.ScrollCoroutine
import kotlinx.coroutines.launch

/**
 * Function reference whose target call is chosen by [mode].
 */
class ReferenceLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int,
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            // Here the order is swapped: p2 is the Number and comes first, and p1 is the Composer.
            0 -> (s as ComposableLambda3).Render((p2 as Number).toInt(), p1 as Composer)
            else -> {
                // Every mode other than 0 takes this path, and p1 must be a Velocity. The
                // scroll is launched asynchronously, so Unit is returned before it completes.
                val offset = (p1 as Velocity).value
                val controller = s as ScrollController
                controller.scopeHolder.scope().launch(
                    block = ScrollCoroutine(
                        controller,
                        offset,
                        null,
                        1,
                    ),
                )
            }
        }
        return Unit
    }
}
