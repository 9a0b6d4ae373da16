// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/** CameraX's UseCaseConfig: the settings a use case's session is built from. */
public class SessionRequest {
}
