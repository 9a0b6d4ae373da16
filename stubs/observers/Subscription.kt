// Stand-in: Compose ui's internal NullableInputConnectionWrapper (its delegate and closeDelegate); written from its callers in ui/input/ComposeLambda.kt.

package observers

import android.view.inputmethod.InputConnection

/** The wrapper's delegate connection; release closes it as the API 24+ wrapper does. */
class Subscription(var handle: InputConnection?) {
    fun release(token: InputConnection) {
        token.closeConnection()
    }
}
