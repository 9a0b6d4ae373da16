package camera

import android.util.Size

/** CameraX's SurfaceConfig.ConfigSize: a stream's size class; size is set for the fixed resolutions. */
enum class ComposeEditor(@JvmField val size: Size?) {
    VGA(null),
    S720P_16_9(Size(1280, 720)),
    PREVIEW(null),
    S1440P_4_3(Size(1920, 1440)),
    RECORD(null),
    MAXIMUM(null),
    ULTRA_MAXIMUM(null),
    NOT_SUPPORT(null)
}
