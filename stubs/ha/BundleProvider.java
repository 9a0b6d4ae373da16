package ha;

/** androidx.savedstate SavedStateRegistry.SavedStateProvider under the name the code uses (saveState). */
public interface BundleProvider extends androidx.savedstate.SavedStateRegistry.SavedStateProvider {
}
