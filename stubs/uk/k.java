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

    /** getActionButton(dialog, which); which is the button's ordinal + 1 (1 = POSITIVE). */
    public static com.afollestad.materialdialogs.internal.button.DialogActionButton p(
            com.afollestad.materialdialogs.MaterialDialog dialog, int which) {
        return com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(
                dialog, com.afollestad.materialdialogs.WhichButton.values()[which - 1]);
    }

    public static void G(com.afollestad.materialdialogs.MaterialDialog dialog, boolean enabled) {
        com.afollestad.materialdialogs.actions.DialogActionExtKt.setActionButtonEnabled(
                dialog, com.afollestad.materialdialogs.WhichButton.POSITIVE, enabled);
    }

    public static boolean u() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
