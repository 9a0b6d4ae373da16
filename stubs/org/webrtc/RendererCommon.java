// Stand-in for the WebRTC device SDK (org.webrtc, not served by the registry).
package org.webrtc;

public class RendererCommon {
    /** How a frame is fitted into the view. */
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    /** Callbacks about the first frame and resolution changes. */
    public interface RendererEvents {
    }
}
