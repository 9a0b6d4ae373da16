package pe

/** Play services' ConnectionResult under its R8 name: X is the status code (0 = success). */
class a_2(@JvmField val X: Int)
