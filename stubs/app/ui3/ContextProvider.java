package app.ui3;

/** A javax.inject Provider under the name the code uses (call.state.CallStateProvider's dependencies). */
public interface ContextProvider extends inject.Provider {
}
