package camera

import android.util.Size

/** CameraX's SurfaceSizeDefinition: a camera's reference sizes, per image format where they differ. */
class SurfaceSizeTable(
    @JvmField val vgaSize: Size,
    @JvmField val s720pSizes: Map<Int, Size>,
    @JvmField val previewSize: Size,
    @JvmField val s1440pSizes: Map<Int, Size>,
    @JvmField val recordSize: Size,
    @JvmField val maximumSizes: Map<Int, Size>,
    @JvmField val ultraMaximumSizes: Map<Int, Size>
)
