package df

import android.os.IBinder
import android.os.Parcel

/** Play services' Parcel helper under its R8 name: b writes a binder. */
object h_2 {
    @JvmStatic fun b(parcel: Parcel, binder: IBinder?) = parcel.writeStrongBinder(binder)
}
