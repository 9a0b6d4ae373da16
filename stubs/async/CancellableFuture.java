package async;

import com.google.common.util.concurrent.ListenableFuture;

/** CameraX's ListenableFuture (Guava's, as CameraX returns it) under an invented, non-generic name. */
public interface CancellableFuture extends ListenableFuture<Object> {
}
