/*
 * Draws a rounded dialog with a title, two labelled text fields bound to nameState and bodyState,
 * and a row holding a cancel button and an OK box. Each field shows its state's current value and
 * gets a StateSetter built on that same state as its change callback, so edits come back through
 * the state that recomposes the field. The cancel button and the OK box get action objects built
 * from the three states. The OK box reacts to clicks only while both texts contain a
 * non-whitespace character.
 */
package app.mail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose2.Palette as ThemeColors
import app.ui.compose2.UiComponents

class MailComposeScreenLambda(
    private val nameState: MutableState<String>,
    private val bodyState: MutableState<String>,
    private val onSend: (String, String) -> Unit,
    private val attachState: MutableState<Boolean>
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * screen() inside another composable.
     */
    @Composable
    operator fun invoke() {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = ThemeColors.dialogBackground,
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
            ) {
                Text(
                    "Новый текстовый блок",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(Modifier.height(12.dp))
                TextFieldRow(
                    "Название",
                    nameState.value,
                    remember {
                        // remember with no keys keeps the first StateSetter for as long as this
                        // call site stays in the composition, so later recompositions reuse it
                        // instead of allocating a new callback.
                        StateSetter(nameState, 23) as (String) -> Unit
                    },
                    48f
                )
                Spacer(Modifier.height(8.dp))
                TextFieldRow(
                    "Содержимое",
                    bodyState.value,
                    remember {
                        StateSetter(bodyState, 24) as (String) -> Unit
                    },
                )
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    UiComponents.SecondaryButton(
                        "Отмена",
                        remember {
                            // This action is also remembered without keys, so it stays bound to
                            // the three state objects this instance was built with.
                            ResetFormStateAction(attachState, nameState, bodyState, 0) as () -> Unit
                        },
                        Modifier.weight(1f),
                    )
                    // isBlank is true for empty or whitespace-only text, so a name of "Notes" with
                    // a body of "   " gives false and leaves the OK box unclickable.
                    val canSend =
                        (!nameState.value.isBlank() && !bodyState.value.isBlank())
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(100.dp))
                            .background(ThemeColors.accent)
                            .clickable(
                                enabled = canSend,
                                onClick = remember(onSend) {
                                    // remember(onSend) rebuilds this action only when a different
                                    // onSend lambda arrives; the states are not keys, because they
                                    // belong to this instance and do not change. The casts only
                                    // widen the static types for the constructor.
                                    SendMessageAction(0, onSend as (Any, Any) -> Unit, nameState as MutableState<Any?>, bodyState as MutableState<Any?>, attachState as MutableState<Any?>)
                                },
                            )
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("OK", color = ThemeColors.onAccent, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}
