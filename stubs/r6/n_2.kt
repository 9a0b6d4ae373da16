// Stand-in: Compose runtime's private Recomposer.join predicate lambda under its R8 name; written from its caller in
// androidx/lifecycle/SwitchingSuspendLambda.kt (kind 2: whether the recomposer's state is ShutDown).
package r6

import androidx.compose.runtime.Recomposer
import kotlin.coroutines.Continuation

class n_2(private val kind: Int, completion: Continuation<*>?, arity: Int) : (Any?, Continuation<*>) -> Any? {
    override fun invoke(state: Any?, continuation: Continuation<*>): Any? {
        check(kind == 2) { "n_2 kind $kind is not a state predicate" }
        return state == Recomposer.State.ShutDown
    }
}
