// Stand-in for a CameraX internal (androidx.camera, not served by the registry).
package impl;

import app.client.ApiClient;
import app.client.EmptySlots;
import app.client.ExternalSite;
import app.client.ImageInfo;
import app.client.SiteEntry;

/**
 * CameraX's CameraCaptureResult under a further invented name (app.client.ApiClient's states); getTag is the key its
 * image is matched by, its timestamp (as CameraX's metadata image reader keys pending results). of(result) takes any
 * ApiClient (such as the tag-bundle wrapper app.util2.LeaveRoomObserver) as one.
 */
public interface CaptureResult extends ApiClient {
    default Object getTag() {
        return readTimestamp();
    }

    static CaptureResult of(ApiClient result) {
        if (result instanceof CaptureResult) {
            return (CaptureResult) result;
        }
        return new CaptureResult() {
            @Override public ImageInfo imageInfo() { return result.imageInfo(); }
            @Override public long readTimestamp() { return result.readTimestamp(); }
            @Override public int mode() { return result.mode(); }
            @Override public SiteEntry siteEntry() { return result.siteEntry(); }
            @Override public ExternalSite externalSite() { return result.externalSite(); }
            @Override public EmptySlots emptySlots() { return result.emptySlots(); }
        };
    }
}
