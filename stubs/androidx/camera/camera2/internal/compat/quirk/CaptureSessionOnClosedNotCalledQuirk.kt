package androidx.camera.camera2.internal.compat.quirk

/** CameraX's quirk for devices whose capture session never reports onClosed (a stand-in: CameraX is not served). */
class CaptureSessionOnClosedNotCalledQuirk : camera.Quirk
