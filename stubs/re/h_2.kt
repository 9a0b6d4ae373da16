package re

/** Play services' StatusExceptionMapper under its R8 name. */
typealias h_2 = com.google.android.gms.common.api.internal.StatusExceptionMapper
