package camera

import android.graphics.ImageFormat

/** CameraX's SurfaceConfig: a stream's type, size class and use case. Stand-in: CameraX is not on the class path. */
class ChangeHandler(
    @JvmField val configType: StreamCategory?,
    @JvmField val configSize: ComposeEditor,
    @JvmField val streamUseCase: EvalHtmlTask
) {
    companion object {
        /** The stream type of an image format; formats not listed are PRIV. */
        @JvmField
        val typeMap: Map<Int, StreamCategory> = mapOf(
            ImageFormat.YUV_420_888 to StreamCategory.YUV,
            ImageFormat.JPEG to StreamCategory.JPEG,
            ImageFormat.RAW_SENSOR to StreamCategory.RAW
        )

        /** The size classes that stand for one fixed resolution. */
        @JvmField
        val resolutions: List<ComposeEditor> = ComposeEditor.entries.filter { it.size != null }
    }
}
