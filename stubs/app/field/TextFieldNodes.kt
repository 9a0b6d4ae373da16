package app.field

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import app.platform.KeyboardController
import app.text.ImeSettings
import app.text.TextValue

/** Compose foundation's text cursor modifier under an invented name: cursorAlpha is the blinking cursor's alpha. */
class CursorNode(@JvmField val cursorAlpha: CursorAlpha)

/** The cursor's alpha animation; floatValue() is its current value. */
class CursorAlpha(private val animatable: Animatable<Float, AnimationVector1D>) {
    fun floatValue(): Float = animatable.value
}

/** Compose foundation's legacy text input adapter under an invented name: node is its attached modifier node, if any. */
class FieldNode {
    @JvmField
    var node: InputNode? = null
}

/** The legacy text input modifier node: the field state (controller) and the selection manager it holds. */
interface InputNode : CompositionLocalConsumerModifierNode {
    val controller: Any?
    val manager: Any?
}

/** Compose foundation's legacy text field input state under an invented name, updated from its node. */
class FieldState {
    @JvmField var textValue: TextValue? = null
    @JvmField var imeSettings: ImeSettings? = null
    @JvmField var stateHandler: Any? = null
    @JvmField var onValueChange: Function1<*, *>? = null
    @JvmField var controller: Any? = null
    @JvmField var manager: Any? = null
    @JvmField var keyboardController: KeyboardController? = null
}
