package i5

import androidx.compose.ui.unit.LayoutDirection

/** The Dialog's SideEffect: hands the current dismiss callback, properties and layout direction to [dialog]. */
class c_2(val dialog: x_2, val onDismissRequest: () -> Unit, val properties: w_2?, val layoutDirection: LayoutDirection) : () -> Unit {
    override fun invoke() = dialog.f(onDismissRequest, properties, layoutDirection)
}
