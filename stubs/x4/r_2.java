package x4;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

/** Compose ui-text PasswordVisualTransformation (default mask) under its R8 name. */
public final class r_2 implements VisualTransformation {
    /**
     * Compared by identity, unlike the library's mask-based equality.
     */
    private final PasswordVisualTransformation transformation = new PasswordVisualTransformation((char) 0x2022);

    @Override
    public TransformedText filter(AnnotatedString text) {
        return transformation.filter(text);
    }
}
