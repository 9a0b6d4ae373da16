package lv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The new-contact form of AddContactSheet: name, e-mail and phone kept in the sheet's three text
 * states, the last error, Cancel and Save. Save hands the three values to [onSave]; it is off
 * while [saving] or while the name is blank.
 */
class q_2(
    val error: String?,
    val nameState: MutableState<Any?>,
    val emailState: MutableState<Any?>,
    val phoneState: MutableState<Any?>,
    val saving: Boolean,
    val onDismiss: () -> Unit,
    val onSave: Function3<*, *, *, *>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Form() }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun Form() {
        Surface(shape = MaterialTheme.shapes.large, tonalElevation = 6.dp) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("\u041d\u043e\u0432\u044b\u0439 \u043a\u043e\u043d\u0442\u0430\u043a\u0442", style = MaterialTheme.typography.titleMedium)
                Field(nameState, "\u0418\u043c\u044f")
                Field(emailState, "E-mail")
                Field(phoneState, "\u0422\u0435\u043b\u0435\u0444\u043e\u043d")
                if (!error.isNullOrBlank()) Text(error, color = MaterialTheme.colorScheme.error)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss, enabled = !saving) { Text("\u041e\u0442\u043c\u0435\u043d\u0430") }
                    Button(
                        onClick = {
                            @Suppress("UNCHECKED_CAST")
                            (onSave as (Any?, Any?, Any?) -> Any?).invoke(nameState.value, emailState.value, phoneState.value)
                        },
                        enabled = !saving && (nameState.value as String).isNotBlank(),
                    ) { Text("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c") }
                }
            }
        }
    }

    @Composable
    private fun Field(state: MutableState<Any?>, label: String) {
        OutlinedTextField(
            value = state.value as String,
            onValueChange = { state.value = it },
            label = { Text(label) },
            singleLine = true,
            enabled = !saving,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
