package app.util4

import android.os.Parcelable
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import parcel.ParcelCreator

/**
 * Play services' RootTelemetryConfiguration under an invented name, with its constructor's arguments in the order
 * parcel.ParcelCreator (kind 15) passes them: the three ints first, then the two flags. Read back by that kind.
 */
class ClientPermission(
    version: Int,
    batchPeriodMillis: Int,
    maxMethodInvocationsInBatch: Int,
    methodInvocationTelemetryEnabled: Boolean,
    methodTimingTelemetryEnabled: Boolean,
) : RootTelemetryConfiguration(
    version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ClientPermission> = ParcelCreator(15) as Parcelable.Creator<ClientPermission>
    }
}
