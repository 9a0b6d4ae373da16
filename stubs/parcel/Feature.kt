package parcel

/** Play services' Feature (an API feature a call needs) under an invented name (a stand-in: play services are not served). */
class Feature(@JvmField val enabled: Boolean)
