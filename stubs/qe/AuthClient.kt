package qe

/** Play services' Api.Client (stand-in type: the library keeps its members internal). */
interface AuthClient {
    val isConnected: Boolean
}
