package images;

import capture.ResultEvent;

/** CameraX's ImageCapture output file/target (OutputFileResults) under an invented name: what a saved capture reports. */
public final class ImageTarget implements ResultEvent {
    public final android.net.Uri savedUri;

    public ImageTarget(android.net.Uri savedUri) {
        this.savedUri = savedUri;
    }
}
