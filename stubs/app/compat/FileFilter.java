package app.compat;

import android.app.Activity;
import android.view.ViewTreeObserver;

/** AndroidX Activity's fully-drawn reporter: posted on and drawn with the activity's decor view. */
public class FileFilter implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;

    public FileFilter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }

    @Override
    public void onDraw() {
    }
}
