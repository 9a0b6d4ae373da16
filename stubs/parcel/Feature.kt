// Stand-in: two library classes merged under one name, written from their callers: Play services' Feature (built from
// its parcel fields in parcel/ParcelCreator.kt:95, read through Feature.CREATOR) and OkHttp's TLS version flag (read as
// enabled in app/sync2/ConnectionSpecBuilder.kt:57). The parcel form is the real Feature's; isLast is not parcelled.
package parcel

import android.os.Parcel
import android.os.Parcelable

class Feature private constructor(
    @JvmField val enabled: Boolean,
    name: String?,
    version: Int,
    schemaVersion: Long,
    @JvmField val isLast: Boolean
) : com.google.android.gms.common.Feature(name.orEmpty(), version, schemaVersion) {
    constructor(enabled: Boolean) : this(enabled, null, 0, -1L, false)

    constructor(name: String?, version: Int, schemaVersion: Long, isLast: Boolean) :
        this(false, name, version, schemaVersion, isLast)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Feature> {
            override fun createFromParcel(source: Parcel): Feature =
                com.google.android.gms.common.Feature.CREATOR.createFromParcel(source).let { Feature(it.name, -1, it.version, false) }

            override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
        }
    }
}
