/*
 * Pairs an okhttp3 Address with the proxy and socket address used to reach it, giving value
 * equality over all three fields so routes can be compared or used as map keys.
 */
package app.sync2

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Holds a socket address with additional information, e.g. the proxy.
 */
class Route(
    @JvmField val address: okhttp3.Address, proxy: Proxy, socketAddress: InetSocketAddress
) {
    @JvmField
    val proxy: Proxy

    /**
     * The [socket address][InetSocketAddress] of this route.
     */
    @JvmField
    val socketAddress: InetSocketAddress

    override fun equals(other: Any?): Boolean {
        return other is Route
                && other.address == address
                && other.proxy == proxy
                && other.socketAddress == socketAddress
    }

    override fun hashCode(): Int {
        // Combines the three fields with the 17/31 scheme, hashing exactly the fields that equals
        // compares.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        // Shows only the socket address, so routes that differ only by address or proxy print
        // alike.
        return "Route{$socketAddress}"
    }

    init {
        this.proxy = proxy
        this.socketAddress = socketAddress
    }
}
