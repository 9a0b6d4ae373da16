package sections

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import runtime.composeWith
import sectionmodel.SectionModel

/** A section title under an invented name: Material3 Text in the theme's titleSmall style. */
object ContentSection {
    @JvmStatic
    @Composable
    fun Section(title: String) {
        Text(title, style = MaterialTheme.typography.titleSmall)
    }

    /**
     * A section in compiled form (ComposeLambdaDispatcher kind 19): [section]'s title above [content], a composable
     * lambda run with the same composer.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Content(section: SectionModel, content: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) =
        composeWith(composer) {
            Column {
                Section(section.title)
                content(currentComposer, 0)
            }
        }
}
