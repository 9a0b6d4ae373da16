package listitems;

/** The session the call's participant flows (call.state.ConnectionFlow, ConnectionFlowStarter) carry; only passed on. */
public interface Converters {
}
