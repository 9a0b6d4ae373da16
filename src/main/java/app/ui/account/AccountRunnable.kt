package app.ui.account

import ru.pelrotra.talk.account.AccountVerificationActivity
import ru.torvanex.pelrotra.mobile.R

/**
 * Work posted to the account screens' UI thread: the verification status says why it stopped.
 * Kind 9 and 10: the user's display name could not be read; 11: the server has no chat features;
 * 12: its capabilities could not be read; 13: push is off.
 */
class AccountRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val activity = target as AccountVerificationActivity
        val message = when (kind) {
            9, 10 -> R.string.nc_display_name_not_fetched
            11 -> R.string.nc_server_without_chat
            12 -> R.string.nc_capabilities_failed
            else -> R.string.nc_push_disabled
        }
        activity.binding.statusText.text = activity.resources.getString(message)
    }
}
