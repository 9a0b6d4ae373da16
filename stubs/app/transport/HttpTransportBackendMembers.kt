package app.transport

import com.google.android.datatransport.cct.internal.LogResponse

/** LogResponse.getNextRequestWaitMillis under the name HttpTransportBackend reads. */
val LogResponse.nextRequestMillis: Long
    get() = nextRequestWaitMillis
