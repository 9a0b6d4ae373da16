package parcel

/** Play services' ConnectionResult under an invented name: a status code (0 success), its resolution and message. */
typealias AnyHolder = com.google.android.gms.common.ConnectionResult
