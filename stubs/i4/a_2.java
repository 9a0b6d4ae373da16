package i4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AbstractComposeView;

/** AbstractComposeView (Compose UI); the bridge step makes the real class implement it: a(changed, composer) is Content. */
public interface a_2 {
    default void a(int changed, Composer composer) {
        ((AbstractComposeView) this).Content(composer, changed);
    }
}
