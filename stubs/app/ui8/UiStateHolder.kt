package app.ui8

/** Foundation's TextDragObserver (y1.t0_2) as the context-menu pointer handler's kind 3 casts it. */
interface UiStateHolder : y1.t0_2
