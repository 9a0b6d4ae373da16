package on

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import android.graphics.ImageFormat
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import java.util.Locale
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow

/**
 * Merged library statics: the main-thread executor (g), the JPEG format check (p), an
 * invariant-locale upper case (C), Compose ImageVector.vectorResource with the caller's Composer (D) and Room's
 * query flow over the given tables (e).
 */
object d_2 {
    /** The Material "description" (file) icon. */
    @JvmStatic fun k(): ImageVector = Icons.Filled.Description

    private val mainExecutor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }
    private val vector: @androidx.compose.runtime.Composable (Int) -> ImageVector = { id -> ImageVector.vectorResource(id) }

    @JvmStatic fun g(): Executor = mainExecutor

    @JvmStatic fun p(format: Int): Boolean = format == ImageFormat.JPEG || format == ImageFormat.JPEG_R

    /** CameraX's ImageUtil.createBitmapFromImageProxy: a stand-in, no camera image data to convert here. */
    @JvmStatic fun c(image: d0.b1_2): android.graphics.Bitmap = throw UnsupportedOperationException("No camera image data")

    @JvmStatic fun C(text: String?): String? = text?.uppercase(Locale.US)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun D(id: Int, composer: Composer): ImageVector = (vector as (Int, Composer, Int) -> ImageVector)(id, composer, 0)

    @JvmStatic fun <R> e(database: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(database, false, tables, block)
}
