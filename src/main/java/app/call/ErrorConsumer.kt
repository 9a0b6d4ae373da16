package app.call

import android.util.Log
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import ru.pelrotra.talk.activities.CallActivity
import ru.pelrotra.talk.models.json.capabilities.CapabilitiesOverall

/**
 * The observer of the call screen's capabilities request (app.util.CompositeHandler, kind 1 the only
 * one built): the server's capabilities go to the user the call runs as; a failure is logged.
 */
class ErrorConsumer(@JvmField val activity: CallActivity, @JvmField val kind: Int) : SingleObserver<CapabilitiesOverall> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(value: CapabilitiesOverall) {
        val capabilities = value.ocs?.data?.capabilities ?: return
        activity.conversationUser.capabilities = capabilities
    }

    override fun onError(e: Throwable) {
        Log.e("CallActivity", e.message, e)
    }
}
