package gb

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.BaseConstraintController
import kotlinx.coroutines.channels.ProducerScope

/** WorkManager's BaseConstraintController. */
typealias b_2 = BaseConstraintController<Any?>

/**
 * The listener BaseConstraintController.track registers on its tracker (an anonymous class there): a(state)
 * hands the state on to the library's own listener, which sends the controller's verdict to the producer.
 */
class a_2(controller: BaseConstraintController<*>, producer: ProducerScope<*>) : ConstraintListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val real = listener.newInstance(controller, producer) as ConstraintListener<Any?>

    fun a(state: Any?) = onConstraintChanged(state)

    override fun onConstraintChanged(value: Any?) = real.onConstraintChanged(value)

    private companion object {
        val listener = Class.forName("androidx.work.impl.constraints.controllers.BaseConstraintController\$track\$1\$listener\$1")
            .declaredConstructors.single().apply { isAccessible = true }
    }
}
