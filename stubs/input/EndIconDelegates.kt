package input

import android.widget.EditText

/**
 * Stand-ins: Material's package-private end-icon delegates of TextInputLayout (ClearTextEndIconDelegate,
 * PasswordToggleEndIconDelegate), as their icon click listeners read them: the attached editText and
 * refreshIconState(), reached by reflection on the real delegate.
 */
open class EndIconDelegateHolder(private val real: Any) {
    protected val attachedEditText: EditText?
        get() = real.javaClass.getDeclaredField("editText").apply { isAccessible = true }.get(real) as EditText?

    fun updateState() {
        Class.forName("com.google.android.material.textfield.EndIconDelegate").getDeclaredMethod("refreshIconState")
            .apply { isAccessible = true }.invoke(real)
    }
}

/** ClearTextEndIconDelegate. */
class ClearableInput(real: Any) : EndIconDelegateHolder(real) {
    val editText: EditText? get() = attachedEditText
}

/** PasswordToggleEndIconDelegate. */
class PasswordToggle(real: Any) : EndIconDelegateHolder(real) {
    val textView: EditText? get() = attachedEditText
}
