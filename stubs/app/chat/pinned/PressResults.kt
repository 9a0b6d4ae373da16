package app.chat.pinned

import androidx.compose.ui.input.pointer.PointerInputChange

// Stand-in: foundation's internal LongPressResult in its 1.6 form (the served 1.7 drops Success's
// final up change); written from its callers in StateMachineLambda.

class PressCanceled private constructor() {
    companion object {
        @JvmField
        val INSTANCE = PressCanceled()
    }
}

class PressReleased private constructor() {
    companion object {
        @JvmField
        val INSTANCE = PressReleased()
    }
}

class PressSucceeded(@JvmField val finalUpChange: PointerInputChange?)
