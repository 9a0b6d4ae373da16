// Stand-in for the WebRTC device SDK (org.webrtc, not served by the registry): frames never arrive.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

/** A video track; sinks attached to it would receive its frames. */
public class VideoTrack {
    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();

    public void addSink(VideoSink sink) {
        if (sink != null) sinks.addIfAbsent(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
