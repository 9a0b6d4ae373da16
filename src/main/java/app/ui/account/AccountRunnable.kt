package app.ui.account

import ru.pelrotra.talk.account.AccountVerificationActivity
import ru.torvanex.pelrotra.mobile.R

/** Work posted to the account screens' UI thread; kind 13: the verification status says push is off. */
class AccountRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val activity = target as AccountVerificationActivity
        activity.binding.statusText.text = activity.resources.getString(R.string.nc_push_disabled)
    }
}
