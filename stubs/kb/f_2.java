package kb;

import android.content.Context;
import android.media.MediaRecorder;

/** Android API 31 helpers: h = new MediaRecorder(context). */
public final class f_2 {
    private f_2() {
    }

    public static MediaRecorder h(Context context) {
        return new MediaRecorder(context);
    }
}
