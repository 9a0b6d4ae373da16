/*
 * Holds one participants flow plus ten call dependencies, all public and final, so the references
 * never change after construction. The class does no work of its own; any rule about how the list
 * changes sits with the code that writes the flow.
 */
package call.state;

import app.coroutines.InvitationRepository;
import app.coroutines2.CurrentUserProvider;
import app.search.UserManager;
import app.search.results.ApiHolder;
import app.ui.state.UiStateHolder;
import chat.callbacks.CallbackHolder;
import flows.MutableStateFlow;
import network.NetworkInfo;
import server.ServerToken;
import theme.ChatSettingsHolder;
import tokens.TokenStore;

import java.util.Collections;

/**
 * The list the call's participant flows fill: FilterParticipantsCollector stage 0 replaces it, later
 * stages append to it after dropping Divider and Placeholder rows. CallStateProvider builds it with
 * the call's dependencies, which it keeps.
 */
public final class ChatListState {

	/**
	 * Starts as Collections.emptyList(), which is immutable and shared, so adding to the current
	 * value throws; a writer must build a new list and set that as the flow's value.
	 */
	public final MutableStateFlow participants = new MutableStateFlow(Collections.emptyList());
	public final ServerToken serverToken;
	public final NetworkInfo networkInfo;
	public final CurrentUserProvider currentUserProvider;
	public final TokenStore tokenStore;
	public final UiStateHolder uiStateHolder;
	public final ChatSettingsHolder chatSettings;
	public final ApiHolder apiHolder;
	public final InvitationRepository repository;
	public final CallbackHolder callbackHolder;
	public final UserManager userManager;

	/**
	 * Takes the ten dependencies in field order and stores each reference as given. No argument is
	 * checked, so a null is kept as it is.
	 */
	public ChatListState(ServerToken serverToken, NetworkInfo networkInfo, CurrentUserProvider currentUserProvider,
			TokenStore tokenStore, UiStateHolder uiStateHolder, ChatSettingsHolder chatSettings, ApiHolder apiHolder,
			InvitationRepository repository, CallbackHolder callbackHolder, UserManager userManager) {
		this.serverToken = serverToken;
		this.networkInfo = networkInfo;
		this.currentUserProvider = currentUserProvider;
		this.tokenStore = tokenStore;
		this.uiStateHolder = uiStateHolder;
		this.chatSettings = chatSettings;
		this.apiHolder = apiHolder;
		this.repository = repository;
		this.callbackHolder = callbackHolder;
		this.userManager = userManager;
	}
}
