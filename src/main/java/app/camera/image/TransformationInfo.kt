package app.camera.image

/** How the camera transforms a surface's frames; hasCameraTransform is set when it applies its own. */
class TransformationInfo(@JvmField val hasCameraTransform: Boolean)
