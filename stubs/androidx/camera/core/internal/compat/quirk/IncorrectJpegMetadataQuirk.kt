package androidx.camera.core.internal.compat.quirk

/** CameraX's quirk for devices whose JPEG metadata is wrong (a stand-in: CameraX is not served). */
class IncorrectJpegMetadataQuirk : camera.Quirk
