package mediautil

import android.media.MediaDrm

/** media3's Util, under an invented name. */
object MediaUtil {
    /** The value, held to min..max. */
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))

    /** The error code at the end of a platform diagnostics string ("..._neg_123" is -123), or 0 (Util.getErrorCodeFromPlatformDiagnosticsInfo). */
    @JvmStatic
    fun parseErrorCode(diagnosticsInfo: String?): Int {
        if (diagnosticsInfo == null) return 0
        val parts = diagnosticsInfo.split("_")
        if (parts.size < 2) return 0
        val digits = parts[parts.size - 1]
        val negative = parts.size >= 3 && parts[parts.size - 2] == "neg"
        val value = digits.toIntOrNull() ?: return 0
        return if (negative) -value else value
    }

    /**
     * media3's PlaybackException DRM error code for a MediaDrm.ErrorCodes value (Util.getErrorCodeForMediaDrmErrorCode):
     * 6002 provisioning failed, 6003 content error, 6004 license acquisition failed, 6005 disallowed operation, else 6006.
     */
    @JvmStatic
    fun errorCodeForDrm(mediaDrmErrorCode: Int): Int = when (mediaDrmErrorCode) {
        MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG, MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE,
        MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED, MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE,
        MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY -> 6002
        MediaDrm.ErrorCodes.ERROR_FRAME_TOO_LARGE -> 6003
        MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE, MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE,
        MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED, MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE,
        MediaDrm.ErrorCodes.ERROR_LICENSE_STATE, MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED -> 6004
        MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY, MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION,
        MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY, MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED,
        MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED -> 6005
        else -> 6006
    }
}

/** media3's ParsableByteArray (a stand-in: nothing reads it, see extractor.CaptionReader). */
class ParsableBytes
