package app.dispatch4

import android.content.Context
import androidx.lifecycle.m0_2
import permissions.PermissionStatus

/** Checks one runtime permission; verify posts whether it is granted into a live value. */
class PermissionChecker(val context: Context, val permission: String) {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun verify(checker: PermissionChecker, owner: m0_2<*>) {
            (owner as m0_2<Any?>).j(PermissionStatus.check(checker.context, checker.permission) == 0)
        }
    }
}
