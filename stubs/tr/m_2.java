package tr;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LinkKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Merged library statics: r is Icons.Filled.Link (the event link section's icon). */
public final class m_2 {
    private m_2() {
    }

    /** Stand-in for the Compose runtime's movable content extraction (internal, not reachable here). */
    public static java.util.List<Object> f(t2.e2_2 reader, Object composition, int group, Object applier) {
        throw new UnsupportedOperationException("Compose runtime internal: movable content extraction");
    }

    public static ImageVector r() {
        return LinkKt.getLink(Icons.Filled.INSTANCE);
    }
}
