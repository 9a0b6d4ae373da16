// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

/** CameraX's CameraCaptureResult under a further invented name (app.client.ApiClient's states), with the tag of its request. */
public interface CaptureResult extends app.client.ApiClient {
    Object getTag();
}
