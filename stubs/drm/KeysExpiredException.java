package drm;

/** media3's KeysExpiredException under an invented name: the DRM keys have expired. */
public class KeysExpiredException extends Exception {
}
