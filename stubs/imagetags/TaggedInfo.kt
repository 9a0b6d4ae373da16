package imagetags

/** CameraX's ImmutableImageInfo: tags and timestamp (CameraX stand-in; no camera here). */
class TaggedInfo(val sensorInfo: Any?, val tags: cameraimpl.TagMap, val time: Long) : camera.ImageFrame.FrameInfo {
    override fun timestamp(): Long = time
}
