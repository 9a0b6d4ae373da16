// Stand-in: CameraX's CameraIdentifier and CameraUnavailableException; written from their caller in
// app/dispatch5/DispatchTask.kt (kind 14, the camera presence source's refresh).
package app.camera.image

/** CameraIdentifier: the camera ids of one camera and its compatibility id. */
class q_2(private val cameraIds: List<String>, private val compatibilityId: Any?) {
    override fun toString() = "CameraIdentifier{cameraIds=$cameraIds, compatibilityId=$compatibilityId}"
}

/** CameraUnavailableException made from camera2's access error. */
class s_2(cause: x.a_2) : Exception(cause.message, cause)
