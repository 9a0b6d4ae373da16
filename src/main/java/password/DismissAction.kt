package password

/** The password dialog's dismiss button (ScreenLambda's last branch): calls [onDismiss]. */
class DismissAction(private val kind: Int, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
