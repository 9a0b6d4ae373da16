package mediautil

import androidx.media3.common.util.Util

/** media3's Util, under an invented name. */
object MediaUtil {
    /** The value, held to min..max. */
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = Util.constrainValue(value, min, max)

    /** The error code at the end of a platform diagnostics string ("..._neg_123" is -123), or 0 (Util.getErrorCodeFromPlatformDiagnosticsInfo). */
    @JvmStatic
    fun parseErrorCode(diagnosticsInfo: String?): Int = Util.getErrorCodeFromPlatformDiagnosticsInfo(diagnosticsInfo)

    /** media3's PlaybackException DRM error code for a MediaDrm.ErrorCodes value (Util.getErrorCodeForMediaDrmErrorCode). */
    @JvmStatic
    fun errorCodeForDrm(mediaDrmErrorCode: Int): Int = Util.getErrorCodeForMediaDrmErrorCode(mediaDrmErrorCode)
}

/** media3's ParsableByteArray. */
typealias ParsableBytes = androidx.media3.common.util.ParsableByteArray
