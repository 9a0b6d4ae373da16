package x4

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextInputSession

// Compose ui-text input edit commands and the input session under their R8 names.

typealias g_2 = EditCommand
typealias a_2 = CommitTextCommand
typealias v_2 = SetComposingTextCommand
typealias u_2 = SetComposingRegionCommand
typealias e_2 = DeleteSurroundingTextCommand
typealias f_2 = DeleteSurroundingTextInCodePointsCommand
typealias w_2 = SetSelectionCommand
typealias h_2 = FinishComposingTextCommand
typealias d_2 = DeleteAllCommand
typealias b0_2 = TextInputSession
