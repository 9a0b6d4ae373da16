package pe

/** Play services' ConnectionResult under its R8 name (X, its error code, is in stubs/app/core4/LibraryMembers.kt). */
typealias a_2 = com.google.android.gms.common.ConnectionResult
