/*
 * When run, turns a ProxyConfig into a java.net.Proxy and publishes it in the volatile proxy field
 * for other threads. The config's type string must name a Proxy.Type constant and its port must
 * parse as an int, or run throws.
 */
package app.chat.net;

import java.net.InetSocketAddress;
import java.net.Proxy;

import ru.ProxyConfig;

public final class ProxyResolver implements Runnable {

    public volatile Proxy proxy;

    public final ProxyConfig config;

    public ProxyResolver(ProxyConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        // SOCKS proxies resolve the host themselves, so it is left unresolved here
        if (Proxy.Type.valueOf(config.getType()) == Proxy.Type.SOCKS) {

            proxy = new Proxy(Proxy.Type.valueOf(config.getType()),
                    InetSocketAddress.createUnresolved(config.getHost(),
                            Integer.parseInt(config.getPort())));
        } else {
            // This InetSocketAddress constructor tries to resolve the host at once, on the thread
            // running this method.
            proxy = new Proxy(Proxy.Type.valueOf(config.getType()),
                    new InetSocketAddress(config.getHost(),
                            Integer.parseInt(config.getPort())));
        }
    }
}
