package launch;

import androidx.activity.result.ActivityResultCallback;

/** activity-result's ActivityResultCallback under an invented name: onActivityResult is invokeCallback. */
public interface CompletionListener extends ActivityResultCallback<Object> {
    void invokeCallback(Object value);

    @Override
    default void onActivityResult(Object value) {
        invokeCallback(value);
    }
}
