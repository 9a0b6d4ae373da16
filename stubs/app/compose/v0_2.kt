package app.compose

import androidx.compose.ui.layout.MeasureScope

/** Compose ui MeasureScope under its R8 name (the bridge step puts it on the real scopes): W is isLookingAhead. */
interface v0_2 : MeasureScope {
    fun W(): Boolean = isLookingAhead
}
