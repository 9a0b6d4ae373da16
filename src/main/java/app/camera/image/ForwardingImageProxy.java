/*
 * Base class for ImageProxy decorators. Every accessor delegates to the wrapped proxy, and
 * subclasses may override the ones that are not final. Close listeners are told after the wrapped
 * image is closed. A private lock guards the listener set, so listeners can be added while close
 * runs on another thread.
 */
package app.camera.image;

import android.media.Image;

import java.util.HashSet;

public abstract class ForwardingImageProxy implements ImageProxy {
    public final ImageProxy image;
    /**
     * Guards only the listener set; the delegated calls are not locked.
     */
    public final Object lock;
    public final HashSet listeners;

    public ForwardingImageProxy(ImageProxy imageProxy) {
        this.lock = new Object();
        this.listeners = new HashSet();
        this.image = imageProxy;
    }

    @Override  // app.camera.image.ImageProxy
    public ImageMetadata getImageInfo() {
        return this.image.getImageInfo();
    }

    @Override  // app.camera.image.ImageProxy
    public final Image getImage() {
        return this.image.getImage();
    }

    @Override  // app.camera.image.ImageProxy
    public Callback[] getPlanes() {
        return this.image.getPlanes();
    }

    @Override  // app.camera.image.ImageProxy
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override  // app.camera.image.ImageProxy
    public int getHeight() {
        return this.image.getHeight();
    }

    @Override  // app.camera.image.ImageProxy
    public int getWidth() {
        return this.image.getWidth();
    }

    public final void addCloseListener(TaskListRecomposeLambda listener) {
        Object lock = this.lock;
        synchronized(lock) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void close() {
        try {
            // The wrapped image is closed first, so if that throws, no listener is told.
            this.image.close();
            HashSet listenersCopy;
            synchronized(this.lock) {
                // The set is copied under the lock and the listeners are called outside it.
                // Listeners therefore run without the lock held, and one added during the calls
                // cannot disturb the loop.
                listenersCopy = new HashSet(this.listeners);
            }
            for(Object listener: listenersCopy) {
                ((TaskListRecomposeLambda)listener).onClosed(this);
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked one from the wrapped close, is rethrown unchanged
            // through the generic helper.
            throw rethrow(thrown);
        }
    }

    // The wrapped close() is declared by AutoCloseable with a checked exception; it is passed on unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave a method that declares none; the
        // return type only lets close write "throw".
        throw (T) thrown;
    }
}
