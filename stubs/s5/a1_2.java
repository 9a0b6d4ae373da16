package s5;

import android.app.NotificationManager;
import android.content.Context;

/** androidx.core NotificationManagerCompat as compiled code reads it: a the system manager, e the side-channel lock, f the side-channel manager. */
public final class a1_2 {
    public static final Object e = new Object();
    public static z0_2 f;

    public final NotificationManager a;

    public a1_2(Context context) {
        a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
