@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package t2

/** Compose runtime ComposeNodeLifecycleCallback. */
typealias h_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback

/** Compose runtime RememberObserverHolder (internal to the library). */
typealias u1_2 = androidx.compose.runtime.RememberObserverHolder

/** Compose runtime ReusableRememberObserver (internal to the library). */
typealias x1_2 = androidx.compose.runtime.ReusableRememberObserver
