/*
 * Holds one CallEventHandler in a final field set at construction.
 */
package app.request;

import app.sync2.CallEventHandler;

public final class RequestHolder {
    public final CallEventHandler request;

    public RequestHolder(CallEventHandler request) { this.request = request; }
}
