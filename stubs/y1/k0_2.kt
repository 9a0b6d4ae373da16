package y1

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/**
 * Compose foundation KeyboardActions as the code builds it: (onDone, onGo, onNext, onPrevious, default
 * mask; onSearch and onSend are always default). The real class is final, so this holds it in [a];
 * UiComponents.inputTextField takes this form and hands on [a].
 */
class k0_2(
    onDone: Function1<KeyboardActionScope, Any?>?, onGo: Function1<KeyboardActionScope, Any?>?,
    onNext: Function1<KeyboardActionScope, Any?>?, onPrevious: Function1<KeyboardActionScope, Any?>?, mask: Int
) {
    @JvmField val a: KeyboardActions = KeyboardActions(
        onDone = pick(onDone, mask, 1), onGo = pick(onGo, mask, 2),
        onNext = pick(onNext, mask, 4), onPrevious = pick(onPrevious, mask, 8),
    )

    private companion object {
        fun pick(action: Function1<KeyboardActionScope, Any?>?, mask: Int, bit: Int): (KeyboardActionScope.() -> Unit)? =
            if (mask and bit != 0 || action == null) null else { { action(this) } }
    }
}
