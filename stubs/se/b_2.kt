package se

/** Play services' RemoteCall under its R8 name: accept(client, completion source) makes the call. */
interface b_2 {
    fun accept(client: Any?, source: Any?)
}
