package call.state;

import flows.FlowCollector;

/** A collector of the call's participant flows; ParticipantUpdateContinuation and SessionUpdateContinuation re-enter its emit. */
public interface ParticipantFlow extends FlowCollector {
}
