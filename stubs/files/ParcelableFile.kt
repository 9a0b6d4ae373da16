// Stand-in: a parcelable under an invented name that parcel.ParcelCreator (kind 7) builds from a parcel alone; no
// source tells what it holds, so it reads and writes nothing.
package files

import android.os.Parcel
import android.os.Parcelable

class ParcelableFile(@Suppress("UNUSED_PARAMETER") source: Parcel) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
