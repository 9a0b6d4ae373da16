package sm

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines.flow.MutableStateFlow. */
interface f0_2<T> : MutableStateFlow<T>
