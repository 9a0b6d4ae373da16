package app.camera.image

/** Gets the camera's transformation of a requested surface. */
interface CameraResultListener {
    fun onTransformationInfo(descriptor: TransformationInfo)
}
