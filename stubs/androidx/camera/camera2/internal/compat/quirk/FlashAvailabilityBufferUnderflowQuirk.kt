package androidx.camera.camera2.internal.compat.quirk

/** CameraX's quirk for devices that fail to report flash availability (a stand-in: CameraX is not served). */
class FlashAvailabilityBufferUnderflowQuirk
