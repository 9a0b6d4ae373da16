// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package j0

/** CameraX's SurfaceConfig under its R8 name: c its stream use case. */
class i2_2(@JvmField val c: StreamUseCase) {
    /** camera2's stream use case: s its CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_* value. */
    class StreamUseCase(@JvmField val s: Long)
}
