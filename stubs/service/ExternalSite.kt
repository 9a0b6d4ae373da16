package service

/** Play services' ResolveAccountRequest (R8 name zat) under an invented name (parcel.ParcelCreator kind 14). */
typealias ExternalSite = com.google.android.gms.common.internal.zat
