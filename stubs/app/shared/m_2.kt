package app.shared

/** androidx.core.util.Preconditions under its R8 name: j checkArgument, n checkState (each with a message). */
object m_2 {
    @JvmStatic fun j(expression: Boolean, message: String) = androidx.core.util.Preconditions.checkArgument(expression, message)

    @JvmStatic fun n(expression: Boolean, message: String) = androidx.core.util.Preconditions.checkState(expression, message)
}
