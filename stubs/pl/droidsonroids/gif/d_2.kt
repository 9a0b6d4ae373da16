// Stand-in: android-gif-drawable's GifViewSavedState under its R8 name (the library is not in the build, and its
// Parcel constructor is private); written from its caller parcel.ParcelCreator (kind 2), which only builds it from a
// parcel. The frame positions it saves are not restored.
package pl.droidsonroids.gif

import android.os.Parcel
import android.view.View

class d_2(source: Parcel) : View.BaseSavedState(source)
