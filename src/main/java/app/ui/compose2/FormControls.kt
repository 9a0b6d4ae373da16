package app.ui.compose2

/** The shared form components (buttons, text fields), under the name some callers use. */
typealias FormControls = UiComponents
