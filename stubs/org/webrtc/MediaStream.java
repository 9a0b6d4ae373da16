// Stand-in for the WebRTC device SDK (org.webrtc, not served by the registry).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** A remote or local media stream and its video tracks. */
public class MediaStream {
    public final List<VideoTrack> videoTracks = new ArrayList<>();
}
