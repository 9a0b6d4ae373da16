package app.camera.image;

import capture.DeferrableSurface;

/** CameraX's fallback (immediate) DeferrableSurface under an invented name (CameraX is not served). */
public final class FallbackSurface extends DeferrableSurface {
}
