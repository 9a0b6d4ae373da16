package work;

import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

/** WorkManager's WorkTypeConverters.toNetworkRequest (internal to the library; Java reaches it by its JVM name). */
public final class NetworkRequests {
    private NetworkRequests() {
    }

    public static NetworkRequestCompat fromBytes(byte[] bytes) {
        return WorkTypeConverters.toNetworkRequest$work_runtime_release(bytes);
    }
}
