package app.util4

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import parcel.Feature
import parcel.ParcelCreator

/**
 * Stand-in: Play services' GetServiceRequest under an invented name. The library's constructor and fields are
 * package-private, so the fields stand here under the names parcel.ParcelCreator reads and writes them by: kind 18
 * builds it from its parcel, ParcelCreator.write parcels it.
 */
class ServiceRequest(
    @JvmField val version: Int,
    @JvmField val serviceId: Int,
    @JvmField val clientVersion: Int,
    @JvmField val callingPackage: String?,
    @JvmField val binder: IBinder?,
    @JvmField val scopes: Array<Scope>?,
    @JvmField val extras: Bundle?,
    @JvmField val account: Account?,
    @JvmField val defaultFeatures: Array<Feature>?,
    @JvmField val apiFeatures: Array<Feature>?,
    @JvmField val requestFlag: Boolean,
    @JvmField val requestMode: Int,
    @JvmField val secondaryFlag: Boolean,
    @JvmField val tag: String?,
) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = ParcelCreator.write(this, dest, flags)

    companion object {
        /** The scopes and features a request has when its parcel names none (the library's are empty too). */
        @JvmField
        val DEFAULT_SCOPES: Array<Scope> = arrayOf()

        @JvmField
        val DEFAULT_FEATURES: Array<Feature> = arrayOf()

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRequest> = ParcelCreator(18) as Parcelable.Creator<ServiceRequest>
    }
}
