package app.util4

/** Play services' IAccountAccessor under an invented name. */
typealias ServiceOptions = com.google.android.gms.common.internal.IAccountAccessor
