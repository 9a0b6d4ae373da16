package numbers

/** Kotlin stdlib number conversions: toInt is Long.toInt(). */
object NumberConversions {
    @JvmStatic fun toInt(value: Long): Int = value.toInt()
}
