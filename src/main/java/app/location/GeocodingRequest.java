/*
 * Pairs a GeocodingActivity with an integer request code in an immutable holder that has no
 * behaviour of its own.
 */
package app.location;

import ru.pelrotra.talk.location.GeocodingActivity;

public final class GeocodingRequest
{
    public final GeocodingActivity activity;
    public final int requestCode;

    public GeocodingRequest(GeocodingActivity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }
}
