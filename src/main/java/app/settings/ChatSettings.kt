package app.settings

/** The chat's view theming under the name the talk lambdas use. */
typealias ChatSettings = theme.ChatSettingsHolder
