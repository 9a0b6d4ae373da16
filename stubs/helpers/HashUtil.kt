package helpers

import android.os.Parcel
import android.os.Parcelable

/** R8's outlined step of a parcelled list's read loop (parcel.ParcelCreator kind 26). */
object HashUtil {
    /** Reads one element with [creator], adds it to [out] and gives the next index, [index] + [step]. */
    @JvmStatic
    fun <T> appendFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, out: ArrayList<T>, index: Int, step: Int): Int {
        out.add(creator.createFromParcel(parcel))
        return index + step
    }
}
