package app.camera.image;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.concurrent.futures.k;

import java.util.concurrent.Executor;

/**
 * CameraX's init step (CameraX.initAndRetryRecursively, kind 1) under an invented name. Stand-in: CameraX is not
 * served and there is no camera here, so initialising fails: the completer gets an exception saying so.
 */
public final class InitTask implements Runnable {
    private final CameraInitializer init;
    private final Context context;
    private final Executor executor;
    private final int kind;
    private final k completer;
    private final long startTimeMs;

    public InitTask(CameraInitializer init, Context context, Executor executor, int kind, k completer, long startTimeMs) {
        this.init = init;
        this.context = context;
        this.executor = executor;
        this.kind = kind;
        this.completer = completer;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public void run() {
        Log.e("CameraX", "CameraX init failed after " + (SystemClock.elapsedRealtime() - startTimeMs) + " ms: no camera");
        completer.c(new IllegalStateException("CameraX is not available: no camera on this device"));
    }
}
