package accountui

import ru.pelrotra.talk.account.ServerSelectionActivity
import ru.torvanex.pelrotra.mobile.R

/**
 * Work posted to the server selection screen's UI thread: kind 0, a client certificate was picked (the
 * certificate row offers to change or set one up); once its capabilities check ends, kind 1, the check
 * failed (the generic error); 2, the server has no chat features.
 */
class ServerUiTask(@JvmField val activity: ServerSelectionActivity, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val hasAlias = !activity.proxyConfig.readAlias().isNullOrEmpty()
            activity.binding.certText.setText(if (hasAlias) R.string.nc_client_cert_change else R.string.nc_client_cert_setup)
        } else if (kind == 2) {
            activity.showErrorText(activity.resources.getString(R.string.nc_server_without_chat))
        } else {
            activity.showGenericError()
        }
    }
}
