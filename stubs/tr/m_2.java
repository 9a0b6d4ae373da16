package tr;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LinkKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Merged library statics: r is Icons.Filled.Link (the event link section's icon). */
public final class m_2 {
    private m_2() {
    }

    public static ImageVector r() {
        return LinkKt.getLink(Icons.Filled.INSTANCE);
    }
}
