package ru

/** The app's stored settings. */
interface AppPreferences {
    /** The alias of the client certificate chosen for the server, or null. */
    fun readAlias(): String?
}

/** The settings as the workers and screens name them. */
typealias AppPreferencesImpl = ProxyConfig
