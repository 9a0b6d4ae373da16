package app.main

/**
 * The app's sections; Files is the default. Saved state stores the name, so valueOf must read back
 * every name.
 */
enum class AppMenuTab {
    Files,
    Mail,
    Calendar,
    Talk,
    Deck,
    Tasks,
    Support,
    Contacts,
}

/** The Kotlin screens' name for the same sections. */
typealias AppSection = AppMenuTab

/** The compiled main page's name for the same sections (PageStateContent, Attachment2's saver). */
typealias Tab = AppMenuTab
