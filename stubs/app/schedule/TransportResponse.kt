package app.schedule

import java.net.URL

/** Stand-in for datatransport cct's CctTransportBackend.HttpResponse, which is package-private: a reply's code, redirect and next-request delay. */
class TransportResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
