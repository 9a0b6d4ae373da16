package textinput

import android.view.View

/** A text input host view (for the input method manager). */
interface ImeHost {
    val view: View
}

/** A text input host view (for its input connection). */
interface ConnectionHost {
    val view: View
}
