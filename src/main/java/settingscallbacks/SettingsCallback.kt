package settingscallbacks

/** Takes one value for a setting. */
fun interface SettingsCallback {
    fun invoke(value: Any?): Any?
}
