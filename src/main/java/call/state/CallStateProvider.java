/*
 * Builds a fresh ChatListState on every get call by pulling one value from each of ten injected
 * providers and passing them to the constructor in a fixed order. The field names do not describe
 * what each provider yields; what counts is the cast in get, which is what ChatListState expects
 * in that position. Whether the ten values are new or shared objects depends on the providers, not
 * on this class.
 */
package call.state;

import app.chat.net.ConfigProvider;
import app.chat.net.RepositoryProvider;

import app.coroutines.InvitationRepository;
import app.coroutines2.CurrentUserProvider;

import app.search.UserManager;
import app.search.results.ApiHolder;

import app.ui.state.UiStateHolder;

import app.ui3.ContextProvider;

import chat.callbacks.CallbackHolder;

import server.ServerToken;

import theme.ChatSettingsHolder;
import settings.SessionProvider;
import settings.SettingsProvider;

import inject.Provider;

import tokens.TokenStore;

import network.NetworkInfo;

public final class CallStateProvider implements Provider {

	public final ConfigProvider configProvider;
	public final SessionProvider sessionProvider;
	public final Provider participantsProvider;
	public final Provider tokenProvider;
	public final SessionProvider eventsProvider;
	public final SettingsProvider stateProvider;
	public final Provider settingsProvider;
	public final RepositoryProvider repository;
	public final ContextProvider contextProvider;
	public final Provider dispatcherProvider;

	/**
	 * Several parameters are declared with narrower provider types than the fields that store
	 * them; only the get method of each is used.
	 */
	public CallStateProvider(ConfigProvider configProvider, SessionProvider sessionProvider, Provider participantsProvider, SessionProvider tokenProvider, SessionProvider eventsProvider, SettingsProvider stateProvider, SessionProvider settingsProvider, RepositoryProvider repository,  ContextProvider contextProvider, ContextProvider dispatcherProvider) {
		this.configProvider = configProvider;
		this.sessionProvider = sessionProvider;
		this.participantsProvider = participantsProvider;
		this.tokenProvider = tokenProvider;
		this.eventsProvider = eventsProvider;
		this.stateProvider = stateProvider;
		this.settingsProvider = settingsProvider;
		this.repository = repository;
		this.contextProvider = contextProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	@Override
	public Object get() {
		// Argument order must match the ChatListState constructor; a provider that yields another
		// type fails here with a ClassCastException.
		return new ChatListState(
				(ServerToken) configProvider.get(),
				(NetworkInfo) sessionProvider.get(),
				(CurrentUserProvider) participantsProvider.get(),
				(TokenStore) tokenProvider.get(),
				(UiStateHolder) eventsProvider.get(),
				(ChatSettingsHolder) stateProvider.get(),
				(ApiHolder) settingsProvider.get(),
				(InvitationRepository) repository.get(),
				(CallbackHolder) contextProvider.get(),
				(UserManager) dispatcherProvider.get()
		);
	}
}
