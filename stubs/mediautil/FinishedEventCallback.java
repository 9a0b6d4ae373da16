package mediautil;

import media.EventFlags;

/** media3's ListenerSet.IterationFinishedEvent under an invented name: called per listener once an iteration of events is sent. */
public interface FinishedEventCallback {
    void onIterationFinished(Object listener, EventFlags events);
}
