package call.state;

import flows.FlowCollector;

/** A collector of the call's participant flows; FilterParticipantsContinuation re-enter its emit. */
public interface SiteEntry extends FlowCollector {
}
