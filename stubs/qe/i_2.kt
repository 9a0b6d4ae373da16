package qe

/** Play services' ResolvableApiException under its R8 name. */
typealias i_2 = com.google.android.gms.common.api.ResolvableApiException
