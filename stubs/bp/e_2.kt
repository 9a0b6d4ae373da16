package bp

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.RoomDatabase
import androidx.room.util.getLastInsertedRowId
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkGenerationalId

/**
 * R8-merged static helpers: l is Room's getLastInsertedRowId(connection), A Room's withTransaction,
 * k a Material icon, i WorkManager's WorkSpec.generationalId() (of the app's work spec row).
 */
object e_2 {
    /** A cached Material icon vector (set by its first caller). */
    @JvmField
    var c: ImageVector? = null

    @JvmStatic
    fun k(): ImageVector = Icons.Filled.Repeat

    @JvmStatic
    fun i(workSpec: jb.p_2): WorkGenerationalId = WorkGenerationalId(workSpec.id, workSpec.generation)

    /** The same, of WorkManager's own work spec. */
    @JvmStatic
    fun i(workSpec: androidx.work.impl.model.WorkSpec): WorkGenerationalId = WorkGenerationalId(workSpec.id, workSpec.generation)

    @JvmStatic
    fun l(connection: SQLiteConnection): Long = getLastInsertedRowId(connection)

    @JvmStatic
    suspend fun <R> A(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}
