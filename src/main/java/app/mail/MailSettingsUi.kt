package app.mail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import runtime.composeWith
import java.time.LocalDate

/** The mail settings' pieces, for compiled callers that pass their composer. */
object MailSettingsUi {
    /** A menu's title above its [content]. */
    @JvmStatic
    fun MenuHeader(title: String, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) = composeWith(composer) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(16.dp))
            content.asComposable()()
        }
    }

    /** A settings section: the state's title above its rows (the first commit's SettingsSection). */
    @JvmStatic
    fun SettingsSection(state: SettingsSectionState, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) = composeWith(composer) {
        SettingsSection(state.title, content.asComposable())
    }

    /** A date with marks that move it a day back or forward; the new date goes to [onDateChange]. */
    @JvmStatic
    fun DateSelector(date: LocalDate, onDateChange: dm.c_2, composer: Composer, changed: Int) = composeWith(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onDateChange.invoke(date.minusDays(1)) }) { Text(text = "‹") }
            Text(text = date.toString())
            TextButton(onClick = { onDateChange.invoke(date.plusDays(1)) }) { Text(text = "›") }
        }
    }

    /** A dashboard tile: the state's value over its title, in a framed box. */
    @JvmStatic
    fun DashboardBox(modifier: Modifier, state: DashboardState, composer: Composer, changed: Int) = composeWith(composer) {
        Box(modifier = modifier.border(1.dp, Color.Gray).padding(12.dp)) {
            Column {
                Text(text = state.value, style = MaterialTheme.typography.headlineSmall)
                Text(text = state.title, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Function2<Composer, Int, Unit>.asComposable(): @Composable () -> Unit = this as @Composable () -> Unit
}

/** A settings section's state: its [title]. */
class SettingsSectionState(@JvmField val title: String)

/** A dashboard tile's [title] and [value]. */
class DashboardState(@JvmField val title: String, @JvmField val value: String)

/** The account's trusted senders. */
class TrustedSendersState(@JvmField val senders: List<TrustedSender>)

/** A trusted sender: an address or a whole domain ([kind] "domain"), in [value]. */
class TrustedSender(@JvmField val value: String, @JvmField val kind: String)

/** The trusted senders list's pieces, for compiled callers that pass their composer. */
object TrustedSendersUi {
    /** One sender: its address and label, and a mark that removes it. */
    @JvmStatic
    fun EmailItem(address: String, label: String, onClick: dm.a_2, composer: Composer, changed: Int) = composeWith(composer) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = address)
                Text(text = label, style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = { onClick.invoke() }) { Text(text = "✕") }
        }
    }
}
