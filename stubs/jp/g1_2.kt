package jp

import android.os.Parcelable
import androidx.versionedparcelable.ParcelUtils
import androidx.versionedparcelable.VersionedParcelable

/** androidx ParcelUtils under its R8 name: b is toParcelable. */
object g1_2 {
    @JvmStatic
    fun b(value: Any?): Parcelable? = ParcelUtils.toParcelable(value as VersionedParcelable?)
}
