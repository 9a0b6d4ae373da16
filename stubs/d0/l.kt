package d0

import com.google.android.gms.common.api.Status

/** Play services' ApiException under its R8 name (stand-in: Play services are not served). */
open class l(@JvmField val status: Status) : Exception("${status.statusCode}")
