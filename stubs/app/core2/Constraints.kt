package app.core2

/** WorkManager's Constraints.NONE under the name its caller reads (kind). */
object Constraints {
    @JvmField
    val kind: androidx.work.Constraints = androidx.work.Constraints.NONE
}
