package i5

import androidx.compose.ui.window.PopupPositionProvider

/** PopupPositionProvider (Compose UI window) under the readable name ComposableLambdaWithDates uses (a tooltip's position). */
interface InputValue : PopupPositionProvider
