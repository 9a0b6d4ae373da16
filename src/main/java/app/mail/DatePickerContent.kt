package app.mail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/** The mail's date picker in a dialog box (app.ui7.PickerContent kind 2): the same box as the deck's (app.board.DatePickerContent). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun datePickerContent(state: DatePickerState, scope: BoxScope) = app.board.DatePickerContent(state, scope)
