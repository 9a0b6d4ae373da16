package app.chat.net;

/** A javax.inject Provider under the name the code uses (call.state.CallStateProvider's dependencies). */
public interface RepositoryProvider extends inject.Provider {
}
