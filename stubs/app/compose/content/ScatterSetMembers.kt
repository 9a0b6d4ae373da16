@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.compose.content

import androidx.collection.ScatterSet
import androidx.compose.runtime.collection.ScatterSetWrapper

// Compose runtime and androidx.collection members under the R8 names Message2's compiled lambdas read.

/** ScatterSetWrapper.set. */
val <T> ScatterSetWrapper<T>.s: ScatterSet<T> get() = this.set

/** ScatterSet: a its control bytes (metadata), b its slots (elements). */
val ScatterSet<*>.a: LongArray get() = metadata
val ScatterSet<*>.b: Array<Any?> get() = elements
