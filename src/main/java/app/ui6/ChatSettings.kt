package app.ui6

/** The chat's view themer under the name the reaction chips (AppUtils.bindCategoryChips) use. */
typealias ChatSettings = theme.ChatSettingsHolder
