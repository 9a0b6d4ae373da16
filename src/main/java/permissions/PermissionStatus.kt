package permissions

import android.content.Context
import androidx.core.content.ContextCompat

/** A runtime permission's status: 0 when granted, non-zero otherwise. */
object PermissionStatus {
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
