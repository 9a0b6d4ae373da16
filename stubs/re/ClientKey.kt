package re

/** Play services' ApiKey (stand-in type): the key a client's connection is kept under. */
class ClientKey(@JvmField val name: String)
