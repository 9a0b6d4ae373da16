/*
 * Receives the alias the user picked in the system KeyChain certificate chooser and queues a
 * ProxyAliasTask, carrying that alias and the activity's proxy config, through a0_2.D. It then
 * posts a ServerUiTask back to the same activity.
 */
package app.ui.account;

import android.security.KeyChainAliasCallback;

import pm.a0_2;

import ru.ProxyAliasTask;
import ru.ProxyConfig;
import ru.pelrotra.talk.account.ServerSelectionActivity;

public final class ClientCertAliasCallback implements KeyChainAliasCallback {
    public final ServerSelectionActivity activity;

    public ClientCertAliasCallback(ServerSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void alias(String str) {
        int i = ServerSelectionActivity.INIT_MARKER;
        ServerSelectionActivity serverSelectionActivity = this.activity;
        // No chosen alias is stored as an empty one
        if (str != null) {
            a0_2.D(new ProxyAliasTask(str, (ProxyConfig) serverSelectionActivity.getProxyConfig(), null, 13));
        } else {
            a0_2.D(new ProxyAliasTask("", (ProxyConfig) serverSelectionActivity.getProxyConfig(), null, 13));
        }
        // Posted with runOnUiThread so the activity update runs on the main thread, whatever
        // thread delivers the alias.
        serverSelectionActivity.runOnUiThread(new accountui.ServerUiTask(serverSelectionActivity, 0));
    }
}
