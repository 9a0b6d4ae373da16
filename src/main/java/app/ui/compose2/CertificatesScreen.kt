package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** The client certificates an account trusts, by name. */
class CertificatesState(@JvmField val certificates: List<String>)

/** The certificates screen, for compiled callers that pass their composer. */
object CertificatesScreen {
    /** The certificates, one per line (a note when there are none), and a back button. */
    @JvmStatic
    fun ManageCertificatesContent(state: CertificatesState, onNavigateBack: dm.a_2, composer: Composer, changed: Int) = composeWith(composer) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = { onNavigateBack.invoke() }) { Text(text = "←") }
            if (state.certificates.isEmpty()) Text(text = "Нет сертификатов")
            state.certificates.forEach { Text(text = it, modifier = Modifier.padding(vertical = 6.dp)) }
        }
    }
}
