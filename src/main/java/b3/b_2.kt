package b3

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A click action with three captured values; kind selects the body. */
class b_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    app.functions.Action {

    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        when (kind) {
            // The files menus' rows (app.files.MenuItemsLambda): the menu closes, then the row's
            // item (16) or action kind (17) goes to the callback.
            16, 17 -> {
                (first as () -> Any?).invoke()
                (second as (Any?) -> Any?).invoke(third)
            }
            // DropdownMenuContent's rows (5 a calendar, 26 a mail folder): the menu closes, then
            // the picked item goes to the callback.
            5, 26 -> {
                (third as androidx.compose.runtime.MutableState<Any?>).value = false
                (first as (Any?) -> Any?).invoke(second)
            }
            // WorkManager's IndividualNetworkCallback removal (SuspendTask kind 7): only a callback that was
            // registered is unregistered.
            3 -> if ((first as kotlin.jvm.internal.u_2).s) {
                bb.w_2.e().a(fb.l.a, "NetworkRequestConstraintController unregister callback")
                (second as android.net.ConnectivityManager).unregisterNetworkCallback(third as android.net.ConnectivityManager.NetworkCallback)
            }
            // The boards tab's pull to refresh (app.board.ModuleContentCallback kind 0): the open board is fetched
            // again and stays on screen until it is in (selectOpenedCard, the reload after an edit), or the boards
            // when none is open.
            15 -> {
                val viewModel = second as app.board.BoardViewModel
                val account = third as app.auth.AuthSession
                val detail = first as app.board.DeckBoardDetail?
                if (detail != null) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { app.board.selectOpenedCard(viewModel, account, detail.boardId) }
                } else viewModel.loadBoard(account)
            }
            // The send-later sheet's custom date: a date, then a time picker starting at the shown
            // time; the chosen date-time goes to the callback.
            22 -> {
                val time = first as LocalDateTime
                val context = second as Context
                val onPick = third as (Any?) -> Any?
                DatePickerDialog(context, { _, year, month, day ->
                    TimePickerDialog(context, { _, hour, minute ->
                        onPick(LocalDateTime.of(year, month + 1, day, hour, minute))
                    }, time.hour, time.minute, true).show()
                }, time.year, time.monthValue - 1, time.dayOfMonth).show()
            }
        }
        return Unit
    }
}
