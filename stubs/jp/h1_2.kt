package jp

/** A Parcel writer of one value (a Parceler's write side) under its R8 name. */
interface h1_2 {
    fun toParcel(option: Any?, dest: android.os.Parcel)
}
