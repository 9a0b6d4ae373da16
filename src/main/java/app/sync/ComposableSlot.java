package app.sync;

import flows.Flow;

/** The flow call.state.ConnectionFlowStarter collects its values from; only collected. */
public interface ComposableSlot extends Flow {
}
