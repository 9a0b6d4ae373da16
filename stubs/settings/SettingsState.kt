package settings

/** Stand-ins for Compose UI's focus state (SettingsFlag.enabled = isFocused). */
interface SettingsState

interface SettingsFlag : SettingsState {
    val enabled: Boolean
}
