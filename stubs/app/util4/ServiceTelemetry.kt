package app.util4

/** Play services' MethodInvocation under an invented name (parcel.ParcelCreator kinds 11 and 13). */
typealias ServiceFeature = com.google.android.gms.common.internal.MethodInvocation

/** Play services' TelemetryData, a batch of MethodInvocations, under an invented name (parcel.ParcelCreator kind 11). */
typealias ServiceResponseList = com.google.android.gms.common.internal.TelemetryData

/** Play services' ResolveAccountResponse (R8 name zav) under an invented name (parcel.ParcelCreator kind 10). */
typealias ServiceResponse = com.google.android.gms.common.internal.zav
