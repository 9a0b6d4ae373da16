package formatting

/**
 * Compose EditProcessor's log line for one edit command under an invented name (kind 21; the
 * same job as app.flow.DispatchFunction kind 21): the command, marked " > " when it is the
 * [failed] one.
 */
class CommandDescriber(private val kind: Int, private val failed: Any?, private val owner: Any?) : (Any?) -> CharSequence {
    override fun invoke(command: Any?): CharSequence = (if (command === failed) " > " else "   ") + command
}
