package qe

import com.google.android.gms.common.api.Status

/** Play services' ResolvableApiException under its R8 name (stand-in: Play services are not served). */
class i_2(status: Status) : d0.l(status)
