package call.state;

/** The call state app.database.FlowMapper kind 1 passes to its collector (only cast and passed on). */
public interface CallStateInfo {
}
