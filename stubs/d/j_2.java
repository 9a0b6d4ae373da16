package d;

import androidx.activity.result.ActivityResultLauncher;

/** androidx.activity ActivityResultLauncher under its R8 name: O is launch(input). */
public abstract class j_2 extends ActivityResultLauncher<Object> {
    public final void O(Object input) {
        launch(input);
    }
}
