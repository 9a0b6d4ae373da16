// Stand-in for the WebRTC device SDK (org.webrtc, not served by the registry): no EGL context is made.
package org.webrtc;

/** The shared EGL context holder renderers draw with. */
public interface EglBase {
    /** An EGL context handed to renderers. */
    interface Context {
    }

    Context getEglBaseContext();

    void release();

    static EglBase create() {
        Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }
}
