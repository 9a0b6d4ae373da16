package editing

import com.google.android.material.datepicker.o_2
import textrange.Range
import textrange.StyledText

/** Compose's EditCommand under an invented name: one change to an edit buffer. */
interface EditCommand {
    fun applyTo(buffer: o_2)
}

/** Compose's TextFieldValue under an invented name: the text, its selection and composition. */
data class EditResult(val text: StyledText, val selection: Range, val composition: Range?)
