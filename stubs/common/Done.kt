package common

/** kotlin.Unit as R8 code reads it (Unit.INSTANCE). */
object Done {
    @JvmField
    val INSTANCE: Unit = Unit
}
