package on

import android.graphics.ImageFormat
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import java.util.Locale
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow

/**
 * Merged library statics: the main-thread executor (g), the JPEG format check (p), an
 * invariant-locale upper case (C), Compose painterResource with the caller's Composer (D) and Room's
 * query flow over the given tables (e).
 */
object d_2 {
    private val mainExecutor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }
    private val painter: @androidx.compose.runtime.Composable (Int) -> Painter = { id -> painterResource(id) }

    @JvmStatic fun g(): Executor = mainExecutor

    @JvmStatic fun p(format: Int): Boolean = format == ImageFormat.JPEG || format == ImageFormat.JPEG_R

    @JvmStatic fun C(text: String?): String? = text?.uppercase(Locale.US)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun D(id: Int, composer: Composer): Painter = (painter as (Int, Composer, Int) -> Painter)(id, composer, 0)

    @JvmStatic fun <R> e(database: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(database, false, tables, block)
}
