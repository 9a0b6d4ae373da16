package app.background;

import flows.FlowCollector;

/** A collector of the call's participant flows; call.state.ConnectionContinuation and ConnectionCollectorContinuation re-enter its emit. */
public interface BackgroundFlow extends FlowCollector {
}
