// Stand-in for the WebRTC device SDK (org.webrtc, not served by the registry).
package org.webrtc;

import java.util.Collections;
import java.util.List;

public class PeerConnection {
    /** A STUN or TURN server offered to the connection. */
    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.urls = Collections.singletonList(uri);
            this.username = username;
            this.password = password;
        }
    }
}
