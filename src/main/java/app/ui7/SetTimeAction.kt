/*
 * An Action that passes the stored time to c0 on the view model. Every kind makes the same call.
 */
package app.ui7

import androidx.lifecycle.o1_2
import dm.Action
import java.time.LocalDateTime

class SetTimeAction(
    private val viewModel: o1_2,
    private val time: LocalDateTime?,
    private val kind: Int,
) : Action {

    override fun invoke() {
        when (kind) {
            // time must be non-null by the time invoke runs, or this throws NullPointerException.
            0 -> viewModel.c0(time!!)
            1 -> viewModel.c0(time!!)
            2 -> viewModel.c0(time!!)
            else -> viewModel.c0(time!!)
        }
    }
}
