package i5

/** The Dialog's SideEffect: hands the current dismiss callback, properties and layout direction to [dialog]. */
class c_2(val dialog: x_2, val onDismissRequest: () -> Unit, val properties: w_2?, val layoutDirection: e5.m_2) : () -> Unit {
    override fun invoke() = dialog.f(onDismissRequest, properties, layoutDirection)
}
