/*
 * Connects an ImageReader's image-available callback to an executor. Each time an image is ready,
 * a task bound to the resource and the result callback is queued, unless the resource's flag is
 * set.
 */
package app.camera.image;

import android.media.ImageReader;

import impl.ResultCallback;

import java.util.concurrent.Executor;

import app.util.MediaResource;
import app.util.TaggedRunnable;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

    public final MediaResource resource;
    public final Executor executor;
    public final ResultCallback callback;

    public ImageAvailableListener(MediaResource mediaResource, Executor executor, ResultCallback resultCallback) {
        this.resource = mediaResource;
        this.executor = executor;
        this.callback = resultCallback;
    }

    @Override  // android.media.ImageReader$OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        MediaResource mediaResource = this.resource;
        Executor executor = this.executor;
        ResultCallback resultCallback = this.callback;
        // The flag is read under the resource's state lock, so the check and the queueing happen
        // as one step for anyone else holding that lock.
        Object lock = mediaResource.state;
        synchronized(lock) {
            if(!mediaResource.flag) {
                // The task carries code 9, the resource and the callback; the reader itself is not
                // passed on.
                executor.execute(new TaggedRunnable(9, mediaResource, resultCallback));
            }
        }
    }
}
