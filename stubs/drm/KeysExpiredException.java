package drm;

/** media3's KeysExpiredException under an invented name (media3 is not served): the DRM keys have expired. */
public class KeysExpiredException extends Exception {
}
