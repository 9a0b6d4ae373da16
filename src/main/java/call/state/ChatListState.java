package call.state;

import flows.MutableStateFlow;

import java.util.Collections;

/**
 * The list the call's participant flows fill: FilterParticipantsCollector stage 0 replaces it, later
 * stages append to it after dropping Divider and Placeholder rows.
 */
public final class ChatListState {

	public final MutableStateFlow participants = new MutableStateFlow(Collections.emptyList());
}
