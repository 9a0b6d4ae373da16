package motion

/** media3's CameraMotionRenderer. */
typealias MotionRenderer = androidx.media3.exoplayer.video.spherical.CameraMotionRenderer
