package se

/** A Play services request parcel under its R8 name. */
interface j_2 : android.os.Parcelable
