package state

/** Compose runtime State (a derived value) under a readable name. */
typealias DerivedValue<T> = androidx.compose.runtime.State<T>
/** Compose runtime State under a readable name. */
typealias State = androidx.compose.runtime.State<*>

/** InfiniteTransition under this package's name (app.settings.g0_2). */
typealias ScreenState = app.settings.g0_2

/** InfiniteTransition.TransitionAnimationState under this package's name (app.settings.e0_2). */
typealias Ticket = app.settings.e0_2

/** Compose animation-core Transition under this package's name (app.settings.j1_2). */
typealias ChatKey = app.settings.j1_2

/** Transition.DeferredAnimation under this package's name (app.settings.e1_2). */
typealias RoomFilter = app.settings.e1_2

/** Transition.TransitionAnimationState under this package's name (app.settings.h1_2). */
typealias FilesUiState = app.settings.h1_2
