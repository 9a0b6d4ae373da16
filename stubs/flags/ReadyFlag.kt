// Stand-in: a view's saved state holding one nullable Int under an invented name; no source names its view.
// parcel.ParcelCreator (kind 22) reads the base state, then value.
package flags

import android.os.Parcel
import android.view.View

class ReadyFlag(source: Parcel) : View.BaseSavedState(source) {
    @JvmField var value: Int? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeValue(value)
    }
}
