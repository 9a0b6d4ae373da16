/*
 * Renders either a message action sheet or a new-contact form, depending on which constructor
 * built the object. Both cases share the same untyped fields. The form constructor sets kind to 2,
 * and the action constructor stores the mode it is given. invoke passes the composer to
 * runtime.composeWith, which runs content(). content then casts each field back to the type that
 * kind implies, so each field's real type depends on which constructor ran.
 */
package app.talk

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LabeledTextBlock
import app.ui.compose2.Palette as ThemeColors

class ContactFormLambda : Function2<Composer, Int, Unit> {
    /**
     * In the form case this holds the error text (String?), and in the action case it holds the
     * TalkMessage.
     */
    private var state: Any? = null
    /**
     * This field and the two below hold the name, email and phone MutableState<String> for the
     * form, or the primary, secondary and tertiary callbacks for the action sheet.
     */
    private var nameState: Any? = null
    private var emailState: Any? = null
    private var phoneState: Any? = null
    /**
     * In the form this is the saving flag, which disables both buttons and swaps the Save label
     * for a spinner. In the action case it is passed straight to MessageActionSheet.
     */
    private var flag: Boolean = false
    private var onCancel: (() -> Unit)? = null
    /**
     * This holds the form's three-string save lambda, or the two-argument callback that content
     * casts to (TalkMessage, String) -> Unit.
     */
    private var onSave: Any? = null

    // 0 and 1 render messageActionsMenu, 2 renders the new-contact form
    private var kind: Int = 0

    /**
     * Setting kind to 2 sends content to its else branch, where the state fields are cast to
     * MutableState<String>.
     */
    constructor(
        errorText: String?,
        name: MutableState<String>,
        email: MutableState<String>,
        phone: MutableState<String>,
        saving: Boolean,
        onCancel: () -> Unit,
        onSave: (String, String, String) -> Unit,
    ) {
        kind = 2
        state = errorText
        nameState = name
        emailState = email
        phoneState = phone
        flag = saving
        this.onCancel = onCancel
        this.onSave = onSave
    }

    /**
     * changed is accepted but not stored. mode becomes kind as given, and only 0 or 1 selects the
     * action sheet.
     */
    constructor(
        message: TalkMessage,
        flag: Boolean,
        onCancel: (() -> Unit)?,
        primaryCallback: ((Any?) -> Unit)?,
        secondaryCallback: ((Any?) -> Unit)?,
        tertiaryCallback: ((Any?) -> Unit)?,
        callback: Function2<*, *, *>,
        changed: Int,
        mode: Int,
    ) {
        kind = mode
        state = message
        this.flag = flag
        this.onCancel = onCancel
        // The three callbacks reuse the form's state fields, and content reads them back in the
        // same primary, secondary, tertiary order.
        nameState = primaryCallback
        emailState = secondaryCallback
        phoneState = tertiaryCallback
        onSave = callback
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer) { content() }

    @Composable
    fun content() {
        when (kind) {
            // The argument order differs from the field order: the primary callback comes before
            // flag, then secondary and tertiary. onCancel is non-null asserted here, so a null
            // cancel callback throws when the sheet is composed.
            0, 1 -> MessageActionSheet(state as TalkMessage, nameState as (Any?) -> Unit, flag, emailState as (Any?) -> Unit, phoneState as (Any?) -> Unit, onCancel!!, onSave as (TalkMessage, String) -> Unit)
            else -> {
                val errorText = state as String?
                val name = nameState as MutableState<String>
                val email = emailState as MutableState<String>
                val phone = phoneState as MutableState<String>
                val save = onSave as (String, String, String) -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White, RectangleShape)
                        .border(1.dp, ThemeColors.border, RoundedCornerShape(16.dp))
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text("Новый контакт", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    // Each field reads its MutableState and writes edits straight back. Typing
                    // therefore recomposes the form, and the save click sees the latest text.
                    LabeledTextBlock(
                        "Имя",
                        name.value,
                        { name.value = it },
                        currentComposer, 0,
                    )
                    LabeledTextBlock(
                        "Email",
                        email.value,
                        { email.value = it },
                        currentComposer, 0,
                    )
                    LabeledTextBlock(
                        "Телефон",
                        phone.value,
                        { phone.value = it },
                        currentComposer, 0,
                    )
                    // A null, empty or whitespace-only error such as "  " hides the error line
                    // entirely.
                    if (!errorText.isNullOrBlank()) {
                        Text(errorText, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Cancel stays visible while saving but ignores taps whenever flag is
                        // true.
                        Text(
                            "Отмена",
                            Modifier.clickable(enabled = !flag, onClick = onCancel!!).padding(8.dp),
                            color = ThemeColors.surfaceVariant,
                        )
                        Spacer(Modifier.size(8.dp))
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(100.dp))
                                .background(ThemeColors.accent, RectangleShape)
                                .clickable(enabled = !flag, onClick = { save(name.value, email.value, phone.value) })
                                .padding(horizontal = 20.dp, vertical = 10.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // While flag is true the button shows an 18.dp spinner in place of the
                            // label and ignores clicks.
                            if (flag) {
                                CircularProgressIndicator(Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                            } else {
                                Text("Сохранить", color = Color.White, fontWeight = FontWeight.SemiBold)
                            }
                        }
                    }
                }
            }
        }
    }
}
