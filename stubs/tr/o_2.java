package tr;

import android.view.View;
import android.view.ViewParent;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Merged library statics: m is Icons.Filled.MoreVert, f is Guava's checkRoundingUnnecessary, o is a
 * view's parent (the walk up the view tree).
 */
public final class o_2 {
    private o_2() {
    }

    public static ImageVector m() {
        return MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
    }

    public static void f(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static ViewParent o(View view) {
        return view.getParent();
    }
}
