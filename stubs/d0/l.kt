package d0

/** Play services' ApiException under its R8 name. */
typealias l = com.google.android.gms.common.api.ApiException
