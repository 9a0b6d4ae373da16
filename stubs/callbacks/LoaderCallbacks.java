package callbacks;

import java.lang.ref.WeakReference;

/** Coil's SystemCallbacks under an invented name: a weak reference to the image loader and its online flag. */
public final class LoaderCallbacks {
    public final WeakReference<Object> loaderRef;
    public boolean isOnline = true;

    public LoaderCallbacks(Object imageLoader) {
        loaderRef = new WeakReference<>(imageLoader);
    }

    /** The image loader is gone: stop reporting to it. */
    public synchronized void shutdown() {
        loaderRef.clear();
    }
}
