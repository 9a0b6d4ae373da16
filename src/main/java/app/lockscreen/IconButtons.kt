package app.lockscreen

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import runtime.composeWith

/** Icon buttons, for compiled callers that pass their composer. */
object IconButtons {
    /** A button showing the drawable [iconRes] (nothing for 0); a tap calls [onClick]. */
    @JvmStatic
    fun ResourceIconButton(iconRes: Int, onClick: dm.a_2, composer: Composer, changed: Int) = composeWith(composer) {
        IconButton(onClick = { onClick.invoke() }) {
            if (iconRes != 0) Icon(painter = painterResource(iconRes), contentDescription = null)
        }
    }
}
