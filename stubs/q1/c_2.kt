package q1

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Compose foundation-layout WindowInsetsHolder: e(composer) is current(), field e its systemBars. */
class c_2(@JvmField val e: WindowInsets) {
    companion object {
        private val current: @Composable () -> WindowInsets = { WindowInsets.systemBars }

        /**
         * Makes a new holder on each call, while current() shares one holder per view.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun e(composer: Composer): c_2 = c_2((current as (Composer, Int) -> WindowInsets)(composer, 0))
    }
}
