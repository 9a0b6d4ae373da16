package app.compose.content

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Material 3 BasicAlertDialog under its R8 name: d(onDismissRequest, modifier, properties, content) in compiled form. */
@OptIn(ExperimentalMaterial3Api::class)
object k {
    @JvmStatic
    fun d(onDismissRequest: dm.Action, modifier: Modifier, properties: i5.w_2, content: Any, composer: Composer, changed: Int) =
        runIn(composer) { BasicAlertDialog({ onDismissRequest.invoke() }, modifier, properties.properties, slot(content)!!) }
}
