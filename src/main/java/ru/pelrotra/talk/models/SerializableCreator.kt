package ru.pelrotra.talk.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** Parcels a serializable model as one serialized value; each model's CREATOR reads it back. */
class SerializableCreator<T : Serializable>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = type.cast(parcel.readSerializable())!!

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}

/** Base of the parcelable JSON models: written to a Parcel as one serialized value. */
abstract class SerializableParcel : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }
}
