package service

import android.os.Bundle
import app.util4.ConnectionParams
import parcel.Feature

/**
 * Stand-in: Play services' ConnectionInfo (R8 name zzk) under an invented name; the library's fields are
 * package-private, so they stand here under the names parcel.ParcelCreator (kind 16) fills them by.
 */
class TaskListRecomposeLambda {
    @JvmField var bundle: Bundle? = null
    @JvmField var features: Array<Feature>? = null
    @JvmField var max: Int = 0
    @JvmField var connectionParams: ConnectionParams? = null
}
