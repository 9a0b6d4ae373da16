package parcel

/** Play services' Feature (an API feature a call needs) under an invented name (written before Play services were served; the code builds it from a flag, the library's from a name and version). */
class Feature(@JvmField val enabled: Boolean)
