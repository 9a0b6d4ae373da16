package q1;

import androidx.compose.foundation.layout.Arrangement;

/** Compose foundation-layout Arrangement.Vertical (the bridge step makes Arrangement.Top one; q1.h_2.c is that). */
public interface e_2 extends Arrangement.Vertical {
}
