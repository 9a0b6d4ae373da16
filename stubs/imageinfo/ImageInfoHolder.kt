package imageinfo

/** CameraX's ImmutableImageInfo holder (CameraX stand-in; no camera here). */
class ImageInfoHolder(val info: imagetags.TaggedInfo)
