package retry

/** preferencesDataStore's default produceMigrations (kind 16): no migrations for any context. */
class RetryPolicy(@JvmField val kind: Int) : functions.ValueCallback2 {
    override fun invoke(context: Any?): Any? = emptyList<Any?>()
}
