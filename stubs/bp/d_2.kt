package bp

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.ui.graphics.vector.ImageVector
import android.content.Context
import androidx.lifecycle.o1_2
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.json.JSONException

/**
 * Merged library statics under their R8 names: k starts a Room database builder, f marks a request
 * as an OCS API call that wants JSON back, x parses a response body (naming the request in the
 * error) and t takes the OCS data object out of a parsed answer.
 */
object d_2 {
    /** A cached Material icon vector (set by its first caller). */
    @JvmField
    var d: ImageVector? = null

    /** The Material "attach file" icon. */
    @JvmStatic fun m(): ImageVector = Icons.Filled.AttachFile

    @JvmStatic
    fun <T : RoomDatabase> k(context: Context, type: Class<T>, name: String): Builder<T> = Builder(context, type, name)

    @JvmStatic
    fun f(request: o1_2): o1_2 = request.U("OCS-APIRequest", "true").U("Accept", "application/json")

    @JvmStatic
    fun x(body: String, what: String): vo.c_2 =
        try {
            vo.c_2(body)
        } catch (e: JSONException) {
            throw IllegalStateException("Некорректный ответ сервера: $what", e)
        }

    @JvmStatic
    fun t(root: vo.c_2): vo.c_2? = root.n("ocs")?.n("data")

    /**
     * Room's RoomDatabase.Builder with its settings as R8 fields: h the open-helper factory, m the
     * versions from which a destructive migration is allowed, r destructive fallback, i main-thread
     * queries, d the callbacks; a adds migrations and b builds the database.
     */
    class Builder<T : RoomDatabase>(private val context: Context, private val type: Class<T>, private val name: String) {
        @JvmField var h: SupportSQLiteOpenHelper.Factory? = null
        @JvmField val m: MutableSet<Int> = LinkedHashSet()
        @JvmField var r = false
        @JvmField var i = false
        @JvmField val d: MutableList<RoomDatabase.Callback> = ArrayList()
        private val migrations = ArrayList<Migration>()

        fun a(vararg migration: Migration): Builder<T> = apply { migrations.addAll(migration) }

        fun b(): T {
            val builder = Room.databaseBuilder(context, type, name).addMigrations(*migrations.toTypedArray())
            h?.let { builder.openHelperFactory(it) }
            if (m.isNotEmpty()) builder.fallbackToDestructiveMigrationFrom(true, *m.toIntArray())
            if (r) builder.fallbackToDestructiveMigration(true)
            if (i) builder.allowMainThreadQueries()
            d.forEach { builder.addCallback(it) }
            return builder.build()
        }
    }
}
