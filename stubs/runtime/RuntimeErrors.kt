package runtime

/** Compose runtime composeRuntimeError under a readable name. */
object RuntimeErrors {
    @JvmStatic fun fail(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message). Please report to Google or use https://goo.gle/compose-feedback")
}
