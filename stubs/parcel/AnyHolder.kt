package parcel

import android.app.PendingIntent

/** Play services' ConnectionResult (stand-in: Play services are not served): a status code (0 success), its resolution and message. */
class AnyHolder(@JvmField val code: Int, @JvmField val resolution: PendingIntent?, @JvmField val message: String?)
