package async

/** Play services' ConnectionResult.getErrorCode as TaskRunnable reads it. */
val com.google.android.gms.common.ConnectionResult.code: Int get() = errorCode
