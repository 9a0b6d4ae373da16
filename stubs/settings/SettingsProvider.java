package settings;

/** A javax.inject Provider under the name the code uses (call.state.CallStateProvider's dependencies). */
public interface SettingsProvider extends inject.Provider {
}
