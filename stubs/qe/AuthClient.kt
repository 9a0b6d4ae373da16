package qe

/** Play services' Api.Client (stand-in type: Play services are not served). */
interface AuthClient {
    val isConnected: Boolean
}
