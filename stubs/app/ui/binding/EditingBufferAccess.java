package app.ui.binding;

import androidx.compose.ui.text.input.EditingBuffer;

/** Compose's EditingBuffer selection and composition (published, Kotlin-internal there). */
final class EditingBufferAccess {
    private EditingBufferAccess() {
    }

    static int selectionStart(EditingBuffer buffer) {
        return buffer.getSelectionStart$ui_text();
    }

    static int selectionEnd(EditingBuffer buffer) {
        return buffer.getSelectionEnd$ui_text();
    }

    static boolean hasComposition(EditingBuffer buffer) {
        return buffer.hasComposition$ui_text();
    }

    static int compositionStart(EditingBuffer buffer) {
        return buffer.getCompositionStart$ui_text();
    }

    static int compositionEnd(EditingBuffer buffer) {
        return buffer.getCompositionEnd$ui_text();
    }
}
