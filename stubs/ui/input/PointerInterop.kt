package ui.input

import android.view.MotionEvent

// Stand-ins for Compose UI's pointerInteropFilter internals as ui.input.ComposeLambda (case 0) reads them.

/** The filter's holder: its onTouchEvent callback. */
interface FrameAnalyzer {
    fun callback(): Any?
}

/** The onTouchEvent callback. */
interface MotionEventFilter {
    fun invoke(event: MotionEvent): Any?
}

/** Compose's DispatchToViewState. */
enum class TaskListRecomposeLambda { Dispatching, NotDispatching }

/** The filter's dispatch state. */
class Ticket {
    @JvmField var state: TaskListRecomposeLambda? = null
}
