// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/** CameraX's SessionConfig.ErrorListener: told when a use case's capture session must be set up again. */
public interface SessionListener {
    void onSessionConfigured(SessionSpec sessionSpec);
}
