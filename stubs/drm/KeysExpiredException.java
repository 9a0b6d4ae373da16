package drm;

/** media3's KeysExpiredException under an invented name (written before media3 was served): the DRM keys have expired. */
public class KeysExpiredException extends Exception {
}
