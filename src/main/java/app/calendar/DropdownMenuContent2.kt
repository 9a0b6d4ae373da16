/*
 * Draws two dropdown menu items inside a column and picks their labels by switchId. With 0 it uses
 * cached composable lambdas and adds leading icons, with 1 it uses the ComposeScreens texts, and
 * with any other value it uses the TaskListKt texts. Each item's click callback is a ClickHandler
 * built from one of the two actions, the shared state and its own number. The callback is
 * remembered, so it is rebuilt only when that action changes. Only the last branch checks the
 * actions for null and skips the item whose action is missing.
 */
package app.calendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.mail.ComposeScreens
import app.screens.TaskListKt

class DropdownMenuContent2(
    private val firstAction: (() -> Unit)?,
    private val secondAction: (() -> Unit)?,
    private val state: MutableState<Any?>,
    private val switchId: Int
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(columnScope: ColumnScope, composer: Composer, intValue: Int): Unit = runtime.composeWith(composer) {
        when (switchId) {
            0 -> {
                val lambdaM = cachedLambdaM as @Composable () -> Unit
                // Remember is keyed on the action, so recomposition reuses the same handler object
                // as long as firstAction stays equal.
                val callback = remember(firstAction) {
                    ClickHandler(firstAction, state, 0)
                }
                DropdownMenuItem(
                    text = lambdaM,
                    onClick = callback,
                    leadingIcon = cachedLambdaN as @Composable () -> Unit
                )

                val lambdaO = cachedLambdaO as @Composable () -> Unit
                val callback2 = remember(secondAction) {
                    ClickHandler(secondAction, state, 1)
                }
                DropdownMenuItem(
                    text = lambdaO,
                    onClick = callback2,
                    leadingIcon = cachedLambdaP as @Composable () -> Unit
                )
            }
            1 -> {
                val lambdaB = ComposeScreens.firstItemText
                val callback = remember(firstAction) {
                    // The numbers 5 and 6 here, 0 and 1 above and 11 and 12 below give each of the
                    // six handlers its own number.
                    ClickHandler(firstAction, state, 5)
                }
                DropdownMenuItem(
                    text = lambdaB,
                    onClick = callback
                )

                val lambdaC = ComposeScreens.secondItemText
                val callback2 = remember(secondAction) {
                    ClickHandler(secondAction, state, 6)
                }
                DropdownMenuItem(
                    text = lambdaC,
                    onClick = callback2
                )
            }
            else -> {
                // Unlike branches 0 and 1, a null action here drops its menu item entirely instead
                // of passing null to ClickHandler.
                if (firstAction != null) {
                    val lambdaA = TaskListKt.firstItemText
                    val callback3 = remember(firstAction) {
                        ClickHandler(firstAction, state, 11)
                    }
                    DropdownMenuItem(
                        text = lambdaA,
                        onClick = callback3
                    )
                }

                if (secondAction != null) {
                    val lambdaB2 = TaskListKt.secondItemText
                    val callback4 = remember(secondAction) {
                        ClickHandler(secondAction, state, 12)
                    }
                    DropdownMenuItem(
                        text = lambdaB2,
                        onClick = callback4
                    )
                }
            }
        }
    }
}
