package i4;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/** SoftwareKeyboardController (Compose UI) under its R8 name; used only as a type (callers cast it to i4.o1_2). */
public interface l2 extends SoftwareKeyboardController {
}
