package transform

import android.graphics.Bitmap
import app.size.Dimension
import app.size.Size2
import coil.transform.Transformation

/** Coil's Transformation for implementors that take the app's Size2: Coil's size is handed on as one. */
interface BitmapTransformation : Transformation {
    fun transform(input: Bitmap, size: Size2): Bitmap

    override suspend fun transform(input: Bitmap, size: coil.size.Size): Bitmap =
        transform(input, Size2(dimension(size.width), dimension(size.height)))

    private fun dimension(side: coil.size.Dimension): Dimension =
        if (side is coil.size.Dimension.Pixels) Dimension.Pixels(side.px) else Dimension.Original
}
