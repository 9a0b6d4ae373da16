package app.backend

import com.google.firebase.encoders.DataEncoder

/** Stand-in for datatransport cct's CctTransportBackend (package-private): the encoder and read timeout its requests use. */
class TransportConfig(@JvmField val dataEncoder: DataEncoder, @JvmField val readTimeout: Int)
