package app.calendar

/** Two panel actions run in order (kind 18 close and scan a QR code, 19 close and log out). */
class CombinedAction(private val first: () -> Unit, private val second: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
