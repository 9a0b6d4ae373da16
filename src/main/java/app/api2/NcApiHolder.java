/*
 * Holds one NcApi instance in a final field set at construction.
 */
package app.api2;

import ru.pelrotra.talk.api.NcApi;

public final class NcApiHolder {

    public final NcApi api;

    public NcApiHolder(NcApi api) {
        this.api = api;
    }
}
