package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.core.content.ContextCompat

/** The runtime permissions the app's manifest asks for. */
object AppPermissions {
    /** The manifest's dangerous (runtime) permissions that are not granted yet, in manifest order. */
    @JvmStatic
    fun missing(context: Context): List<String> {
        val packageManager = context.packageManager
        val requested = packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions ?: return emptyList()
        return requested.filter { name ->
            val info = try {
                packageManager.getPermissionInfo(name, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return@filter false
            }
            (info.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS &&
                ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED
        }
    }
}
