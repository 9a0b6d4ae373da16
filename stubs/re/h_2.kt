package re

import com.google.android.gms.common.api.Status

/** Play services' StatusExceptionMapper under its R8 name. */
interface h_2 {
    fun getException(status: Status): Exception
}
