package androidx.camera.camera2.internal.compat.quirk

/** CameraX's quirk for devices with output sizes the camera does not report (a stand-in: CameraX is not served). */
class ExtraSupportedOutputSizeQuirk : camera.Quirk
