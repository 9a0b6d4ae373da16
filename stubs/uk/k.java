package uk;

import android.os.Looper;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Merged library statics: q is Icons.Filled.Notifications, u is CameraX Threads.isMainThread, G is
 * material-dialogs setActionButtonEnabled for the positive button.
 */
public final class k {
    private k() {
    }

    public static ImageVector q() {
        return NotificationsKt.getNotifications(Icons.Filled.INSTANCE);
    }

    public static void G(com.afollestad.materialdialogs.MaterialDialog dialog, boolean enabled) {
        com.afollestad.materialdialogs.actions.DialogActionExtKt.setActionButtonEnabled(
                dialog, com.afollestad.materialdialogs.WhichButton.POSITIVE, enabled);
    }

    public static boolean u() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
