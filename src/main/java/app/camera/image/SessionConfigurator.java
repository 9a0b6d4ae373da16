/*
 * Reacts to a configured session by tearing down the event's earlier capture session and surface.
 * It then resets the call state, clears pending work, creates and stores a new active session, and
 * publishes that session's id before signalling readiness.
 */
package app.camera.image;

import checks.Exceptions;

import impl.CaptureSession;
import impl.DeferrableSurface;
import impl.SessionListener;
import impl.SessionRequest;
import impl.SessionSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class SessionConfigurator implements SessionListener {
    public final EventMessage event;
    public final CallState callState;

    public SessionConfigurator(EventMessage eventMessage, CallState callState) {
        this.event = eventMessage;
        this.callState = callState;
    }

    @Override  // impl.SessionListener
    public final void onSessionConfigured(SessionSpec sessionSpec) {
        EventMessage event = this.event;
        // Nothing happens while the event has no camera.
        if(event.getCamera() == null) {
            return;
        }
        Exceptions.checkMainThread();
        CaptureSession captureSession = event.captureSession;
        if(captureSession != null) {
            // Each resource is released and then set to null, so the event keeps no reference to a
            // released session or closed surface.
            captureSession.release();
            event.captureSession = null;
        }
        DeferrableSurface surface = event.surface;
        if(surface != null) {
            surface.close();
            event.surface = null;
        }
        this.callState.reset();
        event.clearPending();
        // The new session is stored as activeSession before its id is read; the id must not be
        // null or requireNonNull throws.
        Object id = (event.activeSession = event.createSession(((SessionRequest)event.request), event.info)).getId();
        ArrayList ids = new ArrayList(1);
        ids.add(Objects.requireNonNull(id));
        // The id is published as a one-element unmodifiable list, and notifyReady runs only after
        // that.
        event.publish(Collections.unmodifiableList(ids));
        event.notifyReady();
    }
}
