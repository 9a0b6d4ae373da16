// Stand-in for the WebRTC device SDK (org.webrtc, not served by the registry).
package org.webrtc;

/** A consumer of a track's video frames. */
public interface VideoSink {
}
