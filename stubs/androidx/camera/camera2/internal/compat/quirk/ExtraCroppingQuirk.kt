package androidx.camera.camera2.internal.compat.quirk

/** CameraX's quirk for devices that crop their output more than asked (a stand-in: CameraX is not served). */
class ExtraCroppingQuirk : camera.Quirk
