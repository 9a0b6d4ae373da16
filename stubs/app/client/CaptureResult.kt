package app.client

/**
 * CameraX's CameraCaptureResult under invented names (CameraX is not served): readTimestamp is
 * getTimestamp, mode the flash mode, siteEntry the auto-focus state, externalSite the
 * auto-exposure state and emptySlots the auto-white-balance state.
 */
interface ApiClient {
    fun imageInfo(): ImageInfo?

    fun readTimestamp(): Long

    fun mode(): Int

    fun siteEntry(): SiteEntry

    fun externalSite(): ExternalSite

    fun emptySlots(): EmptySlots
}

/** CameraX's ImageInfo (the tags and timestamp of one frame) under an invented name. */
interface ImageInfo

/** CameraX's CameraCaptureMetaData.AfState. */
enum class SiteEntry { UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED }

/** CameraX's CameraCaptureMetaData.AeState. */
enum class ExternalSite { UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED }

/** CameraX's CameraCaptureMetaData.AwbState. */
enum class EmptySlots { UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED }
