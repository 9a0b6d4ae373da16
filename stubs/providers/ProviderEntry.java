package providers;

import java.util.concurrent.ExecutorService;

/** Stand-in for a library provider entry under an invented name: the provider shut down when its composable leaves. */
public class ProviderEntry {
    public final ExecutorService provider;

    public ProviderEntry(ExecutorService provider) {
        this.provider = provider;
    }
}
