package q1;

import androidx.compose.foundation.layout.RowScope;

/** Compose foundation-layout RowScope. */
public interface r1_2 extends RowScope {
}
