package y1

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Compose foundation KeyboardOptions as the code builds it: (keyboardType, imeAction, default mask;
 * bit 2 = keyboardType, bit 3 = imeAction, bit 1 clear = autoCorrect off). The real class is final,
 * so this holds it in [a]; UiComponents.inputTextField takes this form and hands on [a].
 */
class l0_2(keyboardType: Int, imeAction: Int, mask: Int) {
    @JvmField val a: KeyboardOptions = KeyboardOptions(
        autoCorrectEnabled = if (mask and 2 != 0) null else false,
        keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else type(keyboardType),
        imeAction = if (mask and 8 != 0) ImeAction.Unspecified else ime(imeAction),
    )

    private companion object {
        val types = listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
            KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal)
        val imes = listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
            ImeAction.Next, ImeAction.Done)

        fun type(value: Int) = types.getOrElse(value) { KeyboardType.Unspecified }
        fun ime(value: Int) = imes.getOrElse(value) { ImeAction.Unspecified }
    }
}
