package app.util4;

import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import parcel.ParcelCreator;

/**
 * Play services' ConnectionTelemetryConfiguration under an invented name; parcel.ParcelCreator (kind 17) builds it
 * from its parcel, where the root configuration may be absent, and reads it back.
 */
public class ConnectionParams extends ConnectionTelemetryConfiguration {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ConnectionParams> CREATOR =
            (Parcelable.Creator<ConnectionParams>) (Parcelable.Creator<?>) new ParcelCreator(17);

    public ConnectionParams(RootTelemetryConfiguration rootTelemetryConfiguration, boolean methodInvocationTelemetryEnabled,
            boolean methodTimingTelemetryEnabled, int[] methodInvocationMethodKeyAllowlist, int maxMethodInvocationsLogged,
            int[] methodInvocationMethodKeyDisallowlist) {
        super(rootTelemetryConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled,
                methodInvocationMethodKeyAllowlist, maxMethodInvocationsLogged, methodInvocationMethodKeyDisallowlist);
    }
}
