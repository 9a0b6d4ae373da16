package lf

/** Play services' TaskCompletionSource under its R8 name (its a, setResult, is in stubs/app/core4/LibraryMembers.kt). */
typealias j_2 = com.google.android.gms.tasks.TaskCompletionSource<Any?>
