package app.connection

import parcel.AnyHolder

/** Stand-in: a Play services API client's connection under an invented name (TaskDispatcher kinds 27 and 28); nothing builds one. */
interface ConnectionClient {
    val client: com.google.android.gms.common.internal.a_2

    fun process()
}

/** Stand-in: a Play services connection whose [listener] TaskDispatcher's last kind tells of a result. */
interface ConnectionSession {
    val listener: Listener

    fun interface Listener {
        fun onConnectionResult(result: AnyHolder)
    }
}
