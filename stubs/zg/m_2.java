package zg;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.util.Preconditions;

/**
 * Merged library statics: j, l and m are AndroidX Preconditions (checkArgument,
 * checkArgumentNonnegative, checkNotNull), r is Icons.Filled.PlayArrow.
 */
public final class m_2 {
    private m_2() {
    }

    public static void j(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static int l(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }

    public static <T> T m(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static ImageVector r() {
        return PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
    }
}
