package app.talk

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import app.files.OfficeEditorLaunch
import ru.torvanex.pelrotra.mobile.OfficeEditorActivity

/**
 * A compiled composable lambda (Composer, changed) picked by [kind]; kind 5, the one app.chat4.OfficeEditorContent
 * builds, is the office editor's top bar: the document's title and a back button that closes the editor.
 */
class DraftAttachment(
    private val kind: Int,
    private val file: OfficeEditorLaunch,
    private val activity: OfficeEditorActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 5) { "DraftAttachment kind $kind" }
        runtime.composeWith(composer) {
            TopAppBar(
                title = { Text(file.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                    }
                },
            )
        }
    }
}
