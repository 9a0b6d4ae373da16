package t5;

import android.content.Context;
import androidx.core.content.ContextCompat;
import java.util.concurrent.Executor;

/** AndroidX ContextCompat: a checkSelfPermission, d getMainExecutor. */
public final class c_2 {
    private c_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Executor d(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
