package app.compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Material3 TopAppBarDefaults.topAppBarColors(container, scrolled container, navigation icon, title) as compiled calls pass it (packed colors; 0 takes the default). */
@OptIn(ExperimentalMaterial3Api::class)
object ma_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(container: Long, scrolledContainer: Long, navigationIcon: Long, title: Long, composer: Composer, changed: Int): TopAppBarColors {
        var colors: TopAppBarColors? = null
        // A packed 0 is Color.Transparent, which here gives the default colour, whereas the
        // library's topAppBarColors would apply transparent.
        val body: @Composable () -> Unit = {
            val defaults = TopAppBarDefaults.topAppBarColors()
            fun pick(packed: Long, default: Color) = if (packed == 0L) default else Color(packed.toULong())
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = pick(container, defaults.containerColor),
                scrolledContainerColor = pick(scrolledContainer, defaults.scrolledContainerColor),
                navigationIconContentColor = pick(navigationIcon, defaults.navigationIconContentColor),
                titleContentColor = pick(title, defaults.titleContentColor),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
        return colors!!
    }
}
