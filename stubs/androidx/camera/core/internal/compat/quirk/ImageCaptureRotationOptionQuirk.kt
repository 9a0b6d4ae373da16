package androidx.camera.core.internal.compat.quirk

/** CameraX's quirk for devices that ignore the capture rotation option (a stand-in: CameraX is not served). */
class ImageCaptureRotationOptionQuirk
