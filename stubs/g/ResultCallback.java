package g;

/** androidx.activity's ActivityResultCallback under an invented name: onResult is onActivityResult. */
public interface ResultCallback extends androidx.activity.result.ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
