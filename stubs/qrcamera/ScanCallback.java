// Part of the blikoon QrCodeScanner stand-in (library not served by the registry).
package qrcamera;

/** Told by the scanner's camera when its preview is ready. */
public interface ScanCallback {
    void onCameraReady();
}
