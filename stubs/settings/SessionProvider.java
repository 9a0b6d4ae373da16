package settings;

/** A javax.inject Provider under the name the code uses (call.state.CallStateProvider's dependencies). */
public interface SessionProvider extends inject.Provider {
}
