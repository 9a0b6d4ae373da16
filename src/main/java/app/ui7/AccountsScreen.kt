package app.ui7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** The accounts screen's pieces, for compiled callers that pass their composer. */
object AccountsScreen {
    /** The account line (a tap calls [onAccountClick]) and the add-account button. */
    @JvmStatic
    fun AccountsList(onAddAccountClick: dm.a_2, onAccountClick: dm.a_2, composer: Composer, changed: Int) = composeWith(composer) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = "Текущий аккаунт", modifier = Modifier.fillMaxWidth().clickable { onAccountClick.invoke() }.padding(16.dp))
            TextButton(onClick = { onAddAccountClick.invoke() }) { Text(text = "Добавить аккаунт") }
        }
    }
}
